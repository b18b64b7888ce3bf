/*
 * Keyed set of context elements that can be folded, queried, reduced and combined.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    Element get(Key forKey);

    CoroutineContext minusKey(Key forKey);

    CoroutineContext plus(CoroutineContext context);
}
