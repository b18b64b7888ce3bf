package app.timeline2;

/**
 * The special content a timeline row shows under its header: none, a highlight, rich text, an
 * audio clip, or a compilation.
 */
public enum NoteHighlightType {
    None,
    Highlight,
    RichText,
    Audio,
    Compilation
}
