/*
 * Request interceptor for the OkHttp chain whose behavior is fixed by kind; checked exceptions
 * from the package lookup or the chain escape unchecked through rethrow, so intercept declares
 * none.
 */
package app.net;

import android.content.Context;
import android.os.Build;

import app.base.AppContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.CallServerInterceptor;

public final class CallInterceptor implements Interceptor {
    public final int kind;

    public CallInterceptor(int kind) {
        this.kind = kind;
    }

    // kind 0 adds the client headers; any other kind writes the request and reads the response.
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            switch (kind) {
                case 0: {
                    Response response;

                    Interceptor.Chain accessInterceptorChain = chain;
                    final Request request = accessInterceptorChain.request();
                    Request.Builder builder = request.newBuilder();
                    builder.header("x-client", "Android");
                    Context context = AppContext.getAppContext();
                    // Reads the installed package's versionName on every request; a missing
                    // package throws NameNotFoundException, which rethrow passes up unchecked.
                    String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // versionName can be null and header takes no null value, so a fixed text is
                    // sent instead.
                    builder.header("x-version", version == null ? "No version" : version);
                    builder.header("x-system", "Android " + Build.VERSION.RELEASE);
                    builder.header("x-model", Build.BRAND + " " + Build.MODEL);
                    // header replaces any value of the same name already on the request rather
                    // than adding a second one.
                    builder.header("x-channel", "Channel");

                    Request newRequest = builder.build();
                    response = accessInterceptorChain.proceed(newRequest);

                    return response;
                }
                default: {
                    // Any other kind writes the request and reads the response through OkHttp's own
                    // network interceptor.
                    return new CallServerInterceptor(false).intercept(chain);
                }
            }
        } catch (Throwable undeclared) {
            // The declared return type lets the caller write throw; rethrow itself always throws,
            // so this never returns normally.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
