package dataitems;

/**
 * The state that a list's bottom row shows: ready to load more, loading, nothing more to load, or
 * a failed load.
 */
public enum BottomState {
    Ready,
    Loading,
    NoMoreData,
    Error
}
