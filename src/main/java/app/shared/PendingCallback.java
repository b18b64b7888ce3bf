package app.shared;

import java.util.Map;

import app.callback.ResultCallback;

/**
 * A picker request still waiting for its result: the map of waiting callbacks and the request id
 * under which this one's callback is kept. The result reaches the callback once; after that, or
 * after the owner's lifecycle dropped it (CallbackCleanupObserver), nothing is called.
 */
public final class PendingCallback {
    public final Map callbacks;
    public final String requestId;

    public PendingCallback(Map callbacks, String requestId) {
        this.callbacks = callbacks;
        this.requestId = requestId;
    }

    public final void deliver(Object result) {
        ResultCallback callback = (ResultCallback) this.callbacks.remove(this.requestId);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
