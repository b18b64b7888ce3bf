/*
 * Holds static upload setup: a lazily built ImportService, a fixed COS configuration and a lazily
 * built ClientHolder; getService returns the service and builds it on the first call.
 */
package app.upload2;

import app.api.ImportService;
import app.base.AppServiceProvider;

import com.tencent.cos.xml.CosXmlServiceConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

/**
 * Shared COS upload setup, built once when the class loads. Fields are assigned in order:
 * serviceLazy, config, then clientHolder.
 */
public abstract class CosClients {
    public static final CosXmlServiceConfig config;
    public static final Lazy<ClientHolder> clientHolder;
    public static final Lazy serviceLazy;

    static {
        // AppServiceProvider 22 supplies the service on the first getValue; kotlin lazy
        // synchronizes by default, so concurrent first calls still build only one instance.
        AppServiceProvider appServiceProvider = new AppServiceProvider(22);
        Lazy lazyValue = kotlin.LazyKt.lazy(appServiceProvider);
        serviceLazy = lazyValue;
        // Uses HTTPS with a fixed region, and the builder's result is checked for null before it
        // is stored.
        CosXmlServiceConfig build = new CosXmlServiceConfig.Builder().setRegion("ap-nanjing").isHttps(true).builder();
        Intrinsics.checkNotNullExpressionValue(build, "builder(...)");
        config = build;
        AppServiceProvider appServiceProvider2 = new AppServiceProvider(23);
        Lazy lazyValue2 = kotlin.LazyKt.lazy(appServiceProvider2);
        // The client holder is built by AppServiceProvider 23, and only when it is first read.
        clientHolder = lazyValue2;
    }

    public static ImportService getService() {
        return (ImportService) serviceLazy.getValue();
    }
}
