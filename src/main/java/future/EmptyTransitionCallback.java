package future;

/**
 * The receiving end of a pending result: complete sets the value, fail the error.
 */
public interface EmptyTransitionCallback {
    void complete(Object result);

    void fail(Throwable error);
}
