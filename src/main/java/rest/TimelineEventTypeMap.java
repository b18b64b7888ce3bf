package rest;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * The future that a call adapter returns for a Retrofit call: it completes when the call's
 * callback does, and cancelling it cancels the call.
 */
public final class TimelineEventTypeMap extends CompletableFuture<Object> {
    public final Call call;

    public TimelineEventTypeMap(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
