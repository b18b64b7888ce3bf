package coroutine;

/**
 * An element that a SourceCallback hands out.
 */
public interface ScopeElement {
}
