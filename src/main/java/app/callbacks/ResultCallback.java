package app.callbacks;

/**
 * Single-method callback that receives a MoreItem result.
 */
public interface ResultCallback {
    void onResult(MoreItem result);
}
