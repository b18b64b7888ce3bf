package factories;

import app.api.StatisticsApi;
import app.net.ApiHolder;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that the personal page keeps lazily, chosen by kind: kind 10 (and any other) gives the
 * statistics service that feeds the page's heat map and today's reading.
 */
public final class AdapterFactory implements Function0 {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ApiHolder.api.create(StatisticsApi.class);
    }
}
