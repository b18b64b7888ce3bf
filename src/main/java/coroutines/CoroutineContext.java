package coroutines;

import functions.ThemeFunction;

/**
 * A keyed collection of elements. plus merges two contexts, and minusKey drops one key.
 */
public interface CoroutineContext {
    Object fold(Object initial, ThemeFunction operation);

    Element get(Key forKey);

    CoroutineContext minusKey(Key forKey);

    CoroutineContext plus(CoroutineContext context);
}
