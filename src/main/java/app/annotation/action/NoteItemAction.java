/*
 * Runs one per-note action, picked by the kind given at construction, for the note it was built
 * with. Kinds 0 to 4 open the note in the reader's idea editor, open its detail, show its item
 * menu, show the batch menu for it, or select it and enter selection mode. Kind 5 shows a delete
 * confirmation. Any other kind sends the delete request itself and passes the Boolean result to a
 * step-1 DeleteNoteAction on the fragment.
 */
package app.annotation.action;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.api.NoteAnnotationService;
import app.binding.AnnotationListBinding;
import app.dialog.AuthDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.note.edit.NoteParamsMapper;
import app.reader.ClickActionHandler;
import app.util.ResponseUtils;

import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import reader.ReaderNoteLauncher;

public final class NoteItemAction implements Function0 {
    public final Annotation2ndListFragment fragment;
    public final int kind;
    public final SimpleTextNoteDetailVO note;

    public NoteItemAction(Annotation2ndListFragment annotation2ndListFragment, SimpleTextNoteDetailVO simpleTextNoteDetailVO, int kind) {
        this.kind = kind;
        this.fragment = annotation2ndListFragment;
        this.note = simpleTextNoteDetailVO;
    }

    @Override // app.functions.Action0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleTextNoteDetailVO simpleTextNoteDetailVO = this.note;
                // The note's quote text and quote-is-title flag are mapped together with the note,
                // so the editor receives them as well.
                TextNoteParams textNoteParamsFromSimpleTextNote = NoteParamsMapper.fromSimpleTextNote(simpleTextNoteDetailVO, simpleTextNoteDetailVO.getQuoteNote(), simpleTextNoteDetailVO.getQuoteIsTitle());
                Context contextRequireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                ReaderNoteLauncher.openIdeaNote(contextRequireContext, simpleTextNoteDetailVO.getId(), true, "SUCCESS", textNoteParamsFromSimpleTextNote);
                return Unit.INSTANCE;
            case 1:
                this.fragment.openNoteDetail(this.note);
                return Unit.INSTANCE;
            case 2:
                SimpleTextNoteDetailVO menuNote = this.note;
                Intrinsics.checkNotNullParameter(menuNote, "bean");
                this.fragment.showItemMenu(menuNote, false, false);
                return Unit.INSTANCE;
            case 3:
                // Unlike kind 2, this passes false first and the note second to the batch menu.
                this.fragment.showBatchMenu(false, this.note);
                return Unit.INSTANCE;
            case 4:
                SimpleTextNoteDetailVO simpleTextNoteDetailVO2 = this.note;
                Intrinsics.checkNotNullParameter(simpleTextNoteDetailVO2, "bean");
                // The note is selected before selection mode is switched on, so it is already
                // selected when the mode starts.
                simpleTextNoteDetailVO2.setSelected(true);
                this.fragment.toggleSelectionMode();
                return Unit.INSTANCE;
            case 5:
                SimpleTextNoteDetailVO deleteNote = this.note;
                Intrinsics.checkNotNullParameter(deleteNote, "bean");
                Fragment hostFragment = this.fragment;
                Context contextRequireContext2 = hostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                AuthDialog authDialog = new AuthDialog(contextRequireContext2);
                authDialog.setHeaderRes(2131951780);
                authDialog.setMessageRes(2131951781);
                // Confirming runs a ClickActionHandler of kind 16 that carries this note.
                authDialog.setPositiveButton(2131951775, new ClickActionHandler(hostFragment, 16, deleteNote));
                authDialog.show();
                return Unit.INSTANCE;
            default:
                Annotation2ndListFragment annotation2ndListFragment2 = this.fragment;
                // The delete service is obtained from the fragment's dataProvider.
                NoteAnnotationService service = (NoteAnnotationService) annotation2ndListFragment2.dataProvider.getValue();
                SimpleTextNoteDetailVO itemNote = this.note;
                String id = itemNote.getId();
                // Sends a delete for this one note's ID and reduces the parsed response to a
                // Boolean, passing the list's root view to the helper.
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(service.deleteNotesV2(new IdListReqBody(id))), ((AnnotationListBinding) annotation2ndListFragment2.getBinding()).root);
                // A null result ends here; otherwise the true or false outcome goes to step 1 of
                // DeleteNoteAction through runIfAttached.
                if (bool != null) {
                    boolean deleted = bool;
                    ResponseUtils.runIfAttached(annotation2ndListFragment2, new DeleteNoteAction(deleted, annotation2ndListFragment2, itemNote));
                }
                return Unit.INSTANCE;
        }
    }
}
