package app.reader;

/**
 * Where StreamTextFilter is in the streamed answer: plain text, a 『 that may open the follow-up
 * question marker, or inside the marker, whose text is hidden.
 */
public enum State {
    NORMAL,
    AWAITING_MARKER,
    IN_SKIP_EXTENSION
}
