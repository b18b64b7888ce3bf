package coroutine;

/**
 * The ScopeElement that an eventdispatch.MultiCallback holds as its target.
 */
public interface ScopeEntry extends ScopeElement {
}
