package app.ui.librarykinds;

import okhttp3.OkHttpClient;

import app.network2.CallFactoryNetworkClient;

/**
 * The variant of ServiceProvider that copies library internals and that nothing in the project
 * creates, kept apart from app/ui/ServiceProvider.java as it stood: Coil 3's OkHttp network client
 * (app/network2/CallFactoryNetworkClient, itself a copy). Coil is in the build. A second copy of the
 * class: it stays out of the build.
 */
final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public ServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 23:
                // Each call builds a separate client.
                return new CallFactoryNetworkClient(new OkHttpClient());
            default:
                throw new IllegalStateException();
        }
    }
}
