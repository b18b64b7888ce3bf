package base;

/**
 * The collapse button state of a timeline row: CollapseAction, ExpandAction or NoAction.
 */
public abstract class LazyFactory {
}
