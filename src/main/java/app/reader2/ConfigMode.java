package app.reader2;

/**
 * What the reader shows: a saved article or an idea note.
 */
public enum ConfigMode {
    ARTICLE,
    IDEA
}
