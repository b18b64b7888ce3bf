package app.net;

import app.base.AppContext;

import app.transition.MultiPurposeHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiHolder {

    public static final Retrofit api;
    /** The same client under the other names that callers use. */
    public static final Retrofit retrofit, instance, client, apiFactory;
    public static final ApiHolder INSTANCE = new ApiHolder();

    static {
        // The client's cookie jar is a handler of kind 25.
        MultiPurposeHandler overrideProxySelector = new MultiPurposeHandler(25);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Kind 0 adds the x- client headers to every request on this client.
        CallInterceptor interceptor = new CallInterceptor(0);
        builder.addInterceptor(interceptor);
        builder.cookieJar(overrideProxySelector);
        OkHttpClient httpClient = new OkHttpClient(builder);
        Gson jsonConverter = new GsonBuilder().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpClient);
        // The base URL is chosen once at class load, so later environment changes have no effect.
        // The system property norrenex.baseUrl, when set, points the app at another server (the
        // stand-in in stubs/server).
        String baseUrl = System.getProperty("norrenex.baseUrl");
        retrofitBuilder.baseUrl(baseUrl != null ? baseUrl : AppContext.isProductEnv() ? "https://api.alpha.example/" : "https://api.beta.example/");
        retrofitBuilder.addConverterFactory(new TypeAdapterFactory(0));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(jsonConverter));

        api = retrofitBuilder.build();
        retrofit = instance = client = apiFactory = api;
    }

    /** Creates the implementation of an API interface on the one client. */
    public <T> T create(Class<T> service) {
        return api.create(service);
    }

    public <T> T getApi(Class<T> service) {
        return api.create(service);
    }

}
