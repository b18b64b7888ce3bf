/*
 * Chooses which preview to show for a note's TextNoteParams. If the note type is "AUDIO", in any
 * letter case, the result is an Audio item with a title and duration. Otherwise the result is a
 * SourcePreview when note info is shown and the title is not blank, then a TextPreview for a
 * non-blank quote, and Hidden when neither applies. Each string is trimmed, and a blank or null
 * string counts as missing.
 */
package app.note.edit;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.norrenex.app.home.view.edit.TextNoteParams;

public final class PreviewFactory {
    public static PreviewItem create(TextNoteParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String text = null;
        // The check ignores letter case, so "audio" or "Audio" also take the audio path.
        if (!StringsKt.equals(params.getNoteType(), "AUDIO", true)) {
            String quoteNoteTitle = params.getQuoteNoteTitle();
            String noteTitle = quoteNoteTitle != null ? StringsKt.trim(quoteNoteTitle).toString() : null;
            if (noteTitle == null || StringsKt.isBlank(noteTitle)) {
                noteTitle = null;
            }
            // Both the flag and a non-blank title are needed. With the flag set but a blank title,
            // the code falls through to the quote check.
            if (params.getQuoteShowNoteInfo() && noteTitle != null) {
                String quoteNoteDescription = params.getQuoteNoteDescription();
                String noteDescription = quoteNoteDescription != null ? StringsKt.trim(quoteNoteDescription).toString() : null;
                if (noteDescription == null || StringsKt.isBlank(noteDescription)) {
                    noteDescription = null;
                }
                String quoteNoteCoverImg = params.getQuoteNoteCoverImg();
                // `text` is reused here to hold the trimmed cover URL, which stays null when the
                // cover is null or blank.
                if (quoteNoteCoverImg != null) {
                    String coverImg = StringsKt.trim(quoteNoteCoverImg).toString();
                    if (!StringsKt.isBlank(coverImg)) {
                        text = coverImg;
                    }
                }
                return new SourcePreview(noteTitle, noteDescription, text);
            }
            String quoteString = params.getQuoteString();
            if (quoteString != null) {
                String quote = StringsKt.trim(quoteString).toString();
                if (!StringsKt.isBlank(quote)) {
                    text = quote;
                }
                // `text` can be non-null here only from the quote, because the source branch has
                // already returned.
                if (text != null) {
                    return new TextPreview(text, params.getQuoteShowIcon(), params.getQuoteIsTitle());
                }
            }
            return Hidden.INSTANCE;
        }
        String audioTitle = params.getAudioTitle();
        String title = audioTitle != null ? StringsKt.trim(audioTitle).toString() : null;
        if (title == null || StringsKt.isBlank(title)) {
            // A fixed literal title is used when the audio title is null or blank.
            title = "音频";
        }
        Double audioDurationSeconds = params.getAudioDurationSeconds();
        // The duration is passed through unchanged and may be null.
        return new Audio(title, audioDurationSeconds);
    }
}
