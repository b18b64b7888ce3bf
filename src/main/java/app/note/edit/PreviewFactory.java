package app.note.edit;

import com.norrenex.app.home.view.edit.TextNoteParams;

public final class PreviewFactory {
    /**
     * Non-audio notes give a source preview, a text preview or Hidden. AUDIO notes always give an
     * Audio preview.
     */
    public static PreviewItem create(TextNoteParams params) {
        eh.j.e(params, "params");
        String text = null;
        if (!mh.q_2.k0(params.getNoteType(), "AUDIO")) {
            String quoteNoteTitle = params.getQuoteNoteTitle();
            String noteTitle = quoteNoteTitle != null ? mh.i_2.R0(quoteNoteTitle).toString() : null;
            if (noteTitle == null || mh.i_2.A0(noteTitle)) {
                noteTitle = null;
            }
            // A source preview needs both the show-info flag and a usable title. A cover or
            // description that comes out null is still allowed.
            if (params.getQuoteShowNoteInfo() && noteTitle != null) {
                String quoteNoteDescription = params.getQuoteNoteDescription();
                String noteDescription = quoteNoteDescription != null ? mh.i_2.R0(quoteNoteDescription).toString() : null;
                if (noteDescription == null || mh.i_2.A0(noteDescription)) {
                    noteDescription = null;
                }
                String quoteNoteCoverImg = params.getQuoteNoteCoverImg();
                if (quoteNoteCoverImg != null) {
                    String coverImg = mh.i_2.R0(quoteNoteCoverImg).toString();
                    if (!mh.i_2.A0(coverImg)) {
                        text = coverImg;
                    }
                }
                return new SourcePreview(noteTitle, noteDescription, text);
            }
            // text is still null here, because the source branch returned before this point.
            String quoteString = params.getQuoteString();
            if (quoteString != null) {
                String quote = mh.i_2.R0(quoteString).toString();
                if (!mh.i_2.A0(quote)) {
                    text = quote;
                }
                if (text != null) {
                    return new TextPreview(text, params.getQuoteShowIcon(), params.getQuoteIsTitle());
                }
            }
            // Also returned when quote text is absent or ends up null.
            return Hidden.INSTANCE;
        }
        String audioTitle = params.getAudioTitle();
        String title = audioTitle != null ? mh.i_2.R0(audioTitle).toString() : null;
        if (title == null || mh.i_2.A0(title)) {
            // A fixed fallback title is used when the audio title is missing or unusable.
            title = "音频";
        }
        Double audioDurationSeconds = params.getAudioDurationSeconds();
        // Duration is passed through unchanged and may be null.
        return new Audio(title, audioDurationSeconds);
    }
}
