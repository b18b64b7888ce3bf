package app.note.split;

/**
 * The split panel's toolbar: expanded (36 dp, menu icon shown) or collapsed (16 dp).
 */
public enum ToolbarState {
    EXPANDED,
    COLLAPSED
}
