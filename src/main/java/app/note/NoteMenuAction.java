package app.note;

import java.util.ArrayList;

import app.util.ResponseUtils;
import app.widget.WidgetActionTask;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An item of a highlight's menu in a book's highlight list. Kind 18, "copy", copies that one note
 * the way the list's "copy all" copies every note (WidgetActionTask kind 7 with its id); it is the
 * only kind the menu hands in.
 */
public final class NoteMenuAction implements Function0<Unit> {
    public final Annotation2ndListFragment fragment;
    public final SimpleTextNoteDetailVO note;
    public final int kind;

    public NoteMenuAction(Annotation2ndListFragment fragment, SimpleTextNoteDetailVO note, int kind) {
        this.fragment = fragment;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(note.getId());
        ResponseUtils.launch(new WidgetActionTask(fragment, 7, ids));
        return Unit.INSTANCE;
    }
}
