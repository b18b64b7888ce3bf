package selection;

/**
 * Which text a reader action takes: the current selection or the whole note.
 */
public enum TextScope {
    SELECTED,
    FULL_TEXT
}
