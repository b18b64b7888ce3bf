/*
 * Carries out one note menu action for a ReaderFragment and a NoteDetailInfo, chosen by kind, when
 * invoked as a Kotlin Function0. Most kinds forward to a fragment method. Kinds 3 and 4 copy text
 * to the clipboard and show a toast, and kind 7 opens an EditNoteInfoFragment. Kinds 10 to 13,
 * plus any other value, export the note in a fixed format. Several kinds share a target: 0 and 6,
 * 1 and 8, and 2 and 9.
 */
package reader;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.base.AppContext;
import app.note.ui.EditNoteInfoFragment;
import app.ui.ToastUtils;
import com.norrenex.app.home.data.NoteDetailInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.export.ExportFormat;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class NoteActionLambda implements Function0 {

    public final int kind;
    public final ReaderFragment fragment;

    public final NoteDetailInfo note;

    public NoteActionLambda(ReaderFragment readerFragment, NoteDetailInfo noteDetailInfo, int i) {
        this.kind = i;
        this.fragment = readerFragment;
        this.note = noteDetailInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.showNoteOptions(this.note);
                break;
            case 1:
                this.fragment.startNoteAudio(this.note);
                break;
            case 2:
                this.fragment.openOriginUrl(this.note);
                break;
            case 3: {
                String origin = this.note.getOrigin();
                // A null origin is copied as an empty string.
                String text = origin == null ? "" : origin;
                // The clip is labelled nl, and the toast text comes from a resource id.
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", text));
                ToastUtils.showResourceToast(2131951744, -1);
                break;
            }
            case 4: {
                NoteDetailInfo note = this.note;
                String noteAbstract = note.getNoteAbstract();
                // The summary block is added only for a non-null, non-blank abstract. Otherwise it
                // is empty, and only its trailing newline remains before the text goes through
                // StringsKt.trim.
                String summary = noteAbstract != null && !StringsKt.isBlank(noteAbstract)
                        ? "\ud83c\udf1f\u6458\u8981\n" + note.getNoteAbstract() : "";
                String title = note.getTitle();
                String author = note.getAuthor();
                String origin = note.getOrigin() == null ? "" : note.getOrigin();
                // Joins a fixed prefix with the title, author and origin, each separated by blank
                // lines, then the summary. StringBuilder writes a null title or author as the text
                // null, and trim removes leading and trailing whitespace.
                String content = StringsKt.trim(new StringBuilder("\ud83d\udcc4 ").append(title).append("\n\n\u270d\ufe0f ").append(author).append(
                        "\n\n\ud83d\udd17 ").append(origin).append("\n\n").append(summary).append("\n").toString()).toString();
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", content));
                ToastUtils.showResourceToast(2131951744, -1);
                break;
            }
            case 5:
                this.fragment.showNoteActions(this.note);
                break;
            case 6:
                this.fragment.showNoteOptions(this.note);
                break;
            case 7: {
                ReaderFragment fragment = this.fragment;
                String id = this.note.getId();
                // The dialog gets the note id and keeps its dim. It is shown in the fragment's
                // parent fragment manager, tagged with ReaderFragment's simple class name.
                EditNoteInfoFragment dialog = new EditNoteInfoFragment();
                dialog.noteId = id;
                dialog.hideDim = false;
                dialog.show(fragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(ReaderFragment.class).getSimpleName());
                break;
            }
            case 8:
                this.fragment.startNoteAudio(this.note);
                break;
            case 9:
                this.fragment.openOriginUrl(this.note);
                break;
            case 10:
                this.fragment.exportNote(ExportFormat.Txt, this.note);
                break;
            case 11:
                this.fragment.exportNote(ExportFormat.Markdown, this.note);
                break;
            case 12:
                this.fragment.exportNote(ExportFormat.Html, this.note);
                break;
            case 13:
                this.fragment.exportNote(ExportFormat.Pdf, this.note);
                break;
            // Kind 14 and any other unlisted value export as Epub.
            default:
                this.fragment.exportNote(ExportFormat.Epub, this.note);
                break;
        }
        return Unit.INSTANCE;
    }

}
