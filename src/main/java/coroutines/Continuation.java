/*
 * Callback through which a suspended computation is resumed, along with the context it runs in.
 */
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
