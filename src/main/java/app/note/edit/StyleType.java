package app.note.edit;

/**
 * A style the note editor's toolbar toggles on the selected text: bold, or an unordered list.
 */
public enum StyleType {
    TEXT_BOLD,
    LIST_UN_ORDER
}
