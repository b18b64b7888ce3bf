/*
 * Runs one of two note actions when invoked as a Kotlin Function0, with the mode fixed by
 * constructor argument order. Mode 0 tells the fragment that noteId was opened. Mode 1 asks
 * NoteService for the note's container card info, parses the response and passes it to the
 * fragment as a WidgetActionTask with code 20 through ResponseUtils.runIfAttached.
 */
package reader;

import app.api.NoteService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.net.ApiHolder;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

public final class DeferredNoteAction implements Function0 {
    public final int mode;
    public final ReaderFragment fragment;

    public final String noteId;

    /**
     * Passing the fragment first selects mode 0; the other overload, with the id first, selects
     * mode 1.
     */
    public DeferredNoteAction(ReaderFragment readerFragment, String str) {
        this.mode = 0;
        this.fragment = readerFragment;
        this.noteId = str;
    }

    public DeferredNoteAction(String str, ReaderFragment readerFragment) {
        this.mode = 1;
        this.noteId = str;
        this.fragment = readerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fragment.registerNoteOpen(noteId);
                break;
            // Any mode other than 0 takes this branch.
            default:
                ResponseResult containerCardInfo = ResponseUtils.parseDataResponse(((NoteService) ApiHolder.api.create(NoteService.class)).getContainerCardInfo(noteId));
                ReaderFragment fragment = this.fragment;
                ResponseUtils.runIfAttached(fragment, new WidgetActionTask(fragment, 20, containerCardInfo));
                break;
        }
        return Unit.INSTANCE;
    }

}
