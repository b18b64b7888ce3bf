package app.net;

import androidx.lifecycle.w0_2;

import app.base.AppContext;

import app.transition.MultiPurposeHandler;

import app.tasks.w_2;

import net.talrarel.g0_2;
import net.talrarel.h0_2;

import java.util.ArrayList;

import x8.l_2;

public abstract class ApiHolder {

    public static final w0_2 api;

    static {
        // Replaces the client's proxy selector with a handler of kind 25.
        MultiPurposeHandler overrideProxySelector = new MultiPurposeHandler(25);
        g0_2 builder = new g0_2();
        // Kind 0 adds the x- client headers to every request on this client.
        CallInterceptor interceptor = new CallInterceptor(0);
        builder.c.add(interceptor);
        builder.j_2 = overrideProxySelector;
        h0_2 httpClient = new h0_2(builder);
        ki.e_2 jsonConverter = new l_2().a();
        w_2 retrofitBuilder = new w_2(10);
        retrofitBuilder.a = httpClient;
        // The base URL is chosen once at class load, so later environment changes have no effect.
        retrofitBuilder.o(AppContext.isProductEnv() ? "https://api.alpha.example/" : "https://api.beta.example/");
        ((ArrayList) retrofitBuilder.c).add(new TypeAdapterFactory(0));
        ((ArrayList) retrofitBuilder.c).add(new ij.a_2(jsonConverter));

        api = retrofitBuilder.q();
    }

}
