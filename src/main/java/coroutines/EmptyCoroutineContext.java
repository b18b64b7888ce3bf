/*
 * Context that holds no elements, shared as one singleton.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * Single shared instance; every instance reports the same hash code of 0 and the same fixed
     * string.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Folding over no elements returns the initial value unchanged.
     */
    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 themeFunction) {
        return obj;
    }

    /**
     * No key is ever present, so after the null check on the key the lookup gives null.
     */
    @Override // coroutines.CoroutineContext
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    /**
     * The empty context is the identity for plus: combining returns the other context itself, just
     * as minusKey returns this.
     */
    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }
}
