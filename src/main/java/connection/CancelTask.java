/*
 * Turns an okio timeout into cancellation: when the watchdog fires timedOut, the wrapped call's
 * cancel runs.
 */
package connection;

/**
 * Cancels the call when triggered.
 */
public final class CancelTask extends okio.AsyncTimeout {
    public final ExchangeCodec call;

    public CancelTask(ExchangeCodec call) {
        this.call = call;
    }

    @Override // okio.AsyncTimeout
    public final void timedOut() {
        this.call.cancel();
    }
}
