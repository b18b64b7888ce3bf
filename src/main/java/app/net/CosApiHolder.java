package app.net;

import androidx.lifecycle.w0_2;

import app.tasks.w_2;

import net.talrarel.g0_2;
import net.talrarel.h0_2;

import java.util.ArrayList;

import x8.l_2;

public abstract class CosApiHolder {

    public static final w0_2 cosApi;

    static {
        // Unlike ApiHolder, there is no header interceptor or proxy override. The base URL is the
        // same in every environment.
        g0_2 builder = new g0_2();
        h0_2 httpClient = new h0_2(builder);
        ki.e_2 jsonConverter = new l_2().a();
        w_2 pagerHolder = new w_2(10);
        pagerHolder.a = httpClient;
        pagerHolder.o("https://static.gamma.example/");
        ij.a_2 rxAdapterFactory = new ij.a_2(jsonConverter);
        ((ArrayList) pagerHolder.c).add(rxAdapterFactory);
        w0_2 retrofit = pagerHolder.q();
        cosApi = retrofit;
    }
}
