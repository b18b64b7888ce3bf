package connection;

/**
 * Cancels the call when triggered.
 */
public final class CancelTask extends ti.e_2 {
    public final ExchangeCodec call;

    public CancelTask(ExchangeCodec call) {
        this.call = call;
    }

    /**
     * Each time the task fires, cancel is called on the call.
     */
    @Override // ti.e_2
    public final void j() {
        this.call.cancel();
    }
}
