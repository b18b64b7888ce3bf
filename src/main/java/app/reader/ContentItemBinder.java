package app.reader;

/**
 * How strongly a suggested question relates to the note, from the question's weight 1, 2 or 3.
 */
public enum ContentItemBinder {
    LOW,
    MEDIUM,
    HIGH
}
