package source;

import coroutine.ScopeElement;

/**
 * Hands out the element that a callback was made for (eventdispatch.MultiCallback returns its
 * target).
 */
public interface SourceCallback {
    ScopeElement element();
}
