package dispatch;

/**
 * Told how a pending result ended: onSuccess with the value, or onError with what went wrong.
 * eventdispatch.MultiCallback implements it.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable exception);
}
