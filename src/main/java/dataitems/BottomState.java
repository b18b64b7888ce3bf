package dataitems;

/**
 * The state that a list's bottom row shows: loading, a failed load, nothing more to load, or ready
 * to load more. BottomViewHolder.renderState picks the row by the ordinal, in this order.
 */
public enum BottomState {
    Loading,
    Error,
    NoMoreData,
    Ready
}
