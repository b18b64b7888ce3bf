package reader;

import android.text.Html;

import com.norrenex.app.home.data.NoteDetailInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import selection.TextScope;

/**
 * Collects the reader's text for an action: the current selection, or the note's whole text taken
 * from its card content.
 */
public final class SelectionHelper {
    public final ReaderFragment fragment;

    public SelectionHelper(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns one entry per paragraph. Blank paragraphs are dropped unless keepBlank is set.
     */
    public final List collectText(TextScope scope, boolean keepBlank) {
        String text;
        if (scope == TextScope.SELECTED) {
            text = this.fragment.selectedText;
        } else {
            NoteDetailInfo detail = this.fragment.noteDetail;
            text = detail != null ? Html.fromHtml(detail.getCardContentHTMLString(), Html.FROM_HTML_MODE_LEGACY).toString() : "";
        }
        ArrayList paragraphs = new ArrayList();
        for (String paragraph : text.split("\n")) {
            String trimmed = StringsKt.trim(paragraph).toString();
            if (keepBlank || !StringsKt.isBlank(trimmed)) {
                paragraphs.add(trimmed);
            }
        }
        return paragraphs;
    }
}
