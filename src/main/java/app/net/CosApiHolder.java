package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class CosApiHolder {

    public static final Retrofit cosApi;

    static {
        // Unlike ApiHolder, there is no header interceptor or proxy override. The base URL is the
        // same in every environment.
        // The system property norrenex.baseUrl, when set, points it at the stand-in server too.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient httpClient = new OkHttpClient(builder);
        Gson jsonConverter = new GsonBuilder().create();
        Retrofit.Builder pagerHolder = new Retrofit.Builder();
        pagerHolder.client(httpClient);
        pagerHolder.baseUrl(System.getProperty("norrenex.baseUrl", "https://static.gamma.example/"));
        GsonConverterFactory rxAdapterFactory = GsonConverterFactory.create(jsonConverter);
        pagerHolder.addConverterFactory(rxAdapterFactory);
        Retrofit retrofit = pagerHolder.build();
        cosApi = retrofit;
    }
}
