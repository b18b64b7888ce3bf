/*
 * Defers one export of the second-level list until invoke is called, so it can be attached to a
 * menu row and run later. The kind picks the format: 0 is Txt, 1 Markdown, 2 Html, 3 Pdf, and any
 * other value Epub. invoke forwards the stored title flag, quote flag and note, in that order, to
 * the fragment's exportNotes.
 */
package app.annotation.action;

import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import app.export.ExportFormat;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ExportFormatAction implements Function0 {
    public final Annotation2ndListFragment fragment;
    public final boolean hasQuote;
    public final boolean hasTitle;
    public final int kind;
    public final SimpleTextNoteDetailVO note;

    public ExportFormatAction(Annotation2ndListFragment annotation2ndListFragment, boolean hasTitle, boolean hasQuote, SimpleTextNoteDetailVO simpleTextNoteDetailVO, int kind) {
        this.kind = kind;
        this.fragment = annotation2ndListFragment;
        this.hasTitle = hasTitle;
        this.hasQuote = hasQuote;
        this.note = simpleTextNoteDetailVO;
    }

    @Override // app.functions.Action0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.exportNotes(ExportFormat.Txt, this.hasTitle, this.hasQuote, this.note);
                break;
            case 1:
                this.fragment.exportNotes(ExportFormat.Markdown, this.hasTitle, this.hasQuote, this.note);
                break;
            case 2:
                this.fragment.exportNotes(ExportFormat.Html, this.hasTitle, this.hasQuote, this.note);
                break;
            case 3:
                this.fragment.exportNotes(ExportFormat.Pdf, this.hasTitle, this.hasQuote, this.note);
                break;
            // Any kind outside 0 to 3, including negative values, exports as Epub rather than
            // failing.
            default:
                this.fragment.exportNotes(ExportFormat.Epub, this.hasTitle, this.hasQuote, this.note);
                break;
        }
        return Unit.INSTANCE;
    }
}
