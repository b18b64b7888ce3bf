package app.notetag;

/**
 * What the tag picker is opened for: choosing tags to filter a list by, or adding tags to a note.
 * The picker's hint and title follow the ordinal.
 */
public enum TagMode {
    Filter,
    Add
}
