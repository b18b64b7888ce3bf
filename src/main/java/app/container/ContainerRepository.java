package app.container;

import app.ui.ServiceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The container service that container screens share, created on first use (ServiceProvider
 * variant 19 builds it from ApiHolder's Retrofit).
 */
public final class ContainerRepository {
    public static final Lazy serviceLazy = LazyKt.lazy(new ServiceProvider(19));

    private ContainerRepository() {
    }
}
