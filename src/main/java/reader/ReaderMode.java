package reader;

/**
 * The AI sprout at the bottom of the reader: the short question card first, the deep chat after.
 */
public enum ReaderMode {
    SPROUT,
    DEEP_CHAT
}
