/*
 * Base for a coroutine context element that acts as a context holding only itself, found by its
 * own key.
 */
package coroutines;

import contexts.LazyFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutines.Element
    public final Key getKey() {
        return this.key;
    }

    /**
     * Returns this element only when the requested key equals its own key; any other key gives
     * null.
     */
    @Override // coroutines.Element, coroutines.CoroutineContext
    public Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(getKey(), key)) {
            return this;
        }
        return null;
    }

    /**
     * Folding a single element applies the operation once, to the initial value and this element.
     */
    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 themeFunction) {
        return themeFunction.invoke(obj, this);
    }

    /**
     * Combining and key removal are delegated to LazyFactory; plus is final, while subclasses may
     * override minusKey.
     */
    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return LazyFactory.plusImpl(this, coroutineContext);
    }

    @Override // coroutines.Element, coroutines.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return LazyFactory.minusKeyImpl(this, key);
    }
}
