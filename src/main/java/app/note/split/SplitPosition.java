package app.note.split;

/**
 * Where the reader's split panel stands: only the top (note) pane, both panes, or only the bottom
 * pane.
 */
public enum SplitPosition {
    TOP_ONLY,
    SPLIT,
    BOTTOM_ONLY
}
