package app.callback;

/**
 * Receives the result of a picker started through ListUtils.showResultPicker, once, on the main
 * thread.
 */
public interface ResultCallback {
    void onResult(Object result);
}
