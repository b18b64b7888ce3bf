/*
 * Handles the review screen's clicks as one-argument Kotlin functions that receive the clicked
 * view and return Unit. The integer given at construction picks the branch: close the screen, open
 * a menu for the top card, open a TextNoteFragment for another note based on the top card, or
 * share the top card; any other value starts a background task. The top card is looked up each
 * time from the card stack layout manager's top position in the fragment's notes list with
 * getOrNull. An out-of-range position therefore yields null, and the click does nothing. Menu
 * items delegate to NoteCardAction and TaskRunner objects that capture the fragment and the card.
 */
package app.ui.misc;

import android.content.Context;
import android.view.View;

import app.dialog.DialogBuilder;

import app.callbacks.DimenUtils;
import app.callbacks2.TaskRunner;
import app.note.edit.TextNoteFragment;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.ui.review.ReviewFragment;

import app.dialog.DialogConfig;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

// Click handlers of the review screen; the action selects which one runs.
public final class ReviewClickHandler implements Function1 {
    /**
     * Branch selector for invoke: 0 to 3 are the named cases, and any other value runs the
     * background task.
     */
    public final int action;
    public final ReviewFragment fragment;

    public ReviewClickHandler(ReviewFragment reviewFragment, int i) {
        this.action = i;
        this.fragment = reviewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.action;
        Unit unitA = Unit.INSTANCE;
        ReviewFragment reviewFragment = this.fragment;
        View view = (View) object;
        switch (i) {
            case 0:
                // The view is only checked for null; none of the branches reads it.
                Intrinsics.checkNotNullParameter(view, "it");
                ResponseUtils.finishOrExit(reviewFragment);
                return unitA;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                NoteCardVO noteCardVO = (NoteCardVO) CollectionsKt.getOrNull(reviewFragment.notes, reviewFragment.getCardStackLayoutManager().getTopPosition());
                if (noteCardVO != null) {
                    // The first section holds an optional open-at-position item, an always-present
                    // TaskRunner item and an optional idea-note item. The second section holds
                    // only the delete entry.
                    DialogBuilder dialogBuilder = new DialogConfig(5, false).newSection();
                    if (noteCardVO.getShowPositionBtn()) {
                        // Shown only when the card allows it. Its action opens the source note at
                        // the card's position.
                        DialogBuilder.addItem(dialogBuilder, 2131231052, 2131952000, false, new NoteCardAction(reviewFragment, noteCardVO, 0), 12);
                    }
                    DialogBuilder.addItem(dialogBuilder, 2131231129, 2131951749, false, new TaskRunner(reviewFragment, noteCardVO, 28), 12);
                    // The idea-note item appears only for note types listed in the fragment's
                    // noteTypes array.
                    if (ArraysKt.contains(reviewFragment.noteTypes, noteCardVO.getNoteType())) {
                        DialogBuilder.addItem(dialogBuilder, 2131231047, 2131951793, false, new NoteCardAction(reviewFragment, noteCardVO, 1), 12);
                    }
                    DialogBuilder dialogBuilderN = dialogBuilder.endSection().newSection();
                    // The delete entry runs NoteCardAction 2, which shows a confirmation dialog
                    // instead of deleting right away.
                    DialogBuilder.addWarningItem(dialogBuilderN, 2131231046, 2131951775, new NoteCardAction(reviewFragment, noteCardVO, 2), 12);
                    dialogBuilderN.endSection().show(reviewFragment.getParentFragmentManager());
                }
                return unitA;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                NoteCardVO noteCardVO2 = (NoteCardVO) CollectionsKt.getOrNull(reviewFragment.notes, reviewFragment.getCardStackLayoutManager().getTopPosition());
                if (noteCardVO2 != null) {
                    HashMap map = TextNoteFragment.pendingStates;
                    TextNoteParams params = TextNoteParams.Companion.createForAnotherNote(noteCardVO2.getId());
                    TextNoteFragment textNoteFragment = new TextNoteFragment();
                    // params is assigned before show so the editor has it when created. The random
                    // UUID tag gives each opened editor its own tag.
                    textNoteFragment.params = params;
                    textNoteFragment.show(reviewFragment.getParentFragmentManager(), UUID.randomUUID().toString());
                }
                return unitA;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                NoteCardVO noteCardVO3 = (NoteCardVO) CollectionsKt.getOrNull(reviewFragment.notes, reviewFragment.getCardStackLayoutManager().getTopPosition());
                if (noteCardVO3 != null) {
                    // A card without content blocks has nothing to share and only gets a toast.
                    if (noteCardVO3.getCardContentBlock() == null) {
                        ToastUtils.show("\u6ca1\u6709\u53ef\u4ee5\u5206\u4eab\u7684\u5185\u5bb9");
                    } else {
                        // Blocks are joined with newlines and no prefix or postfix, so blocks "a"
                        // and "b" give "a\nb". A limit of -1 means no limit, so the "..." marker
                        // is never appended.
                        String strS0 = CollectionsKt.joinToString(noteCardVO3.getCardContentBlock(), "\n", "", "", -1, "...", null);
                        DimenUtils.logDebug(reviewFragment, "text :" + strS0 + " \n ref:" + noteCardVO3.getQuoteNoteTitle());
                        Context context = reviewFragment.getContext();
                        // Sharing needs a context, so a detached fragment only logs and skips the
                        // share.
                        if (context != null) {
                            Navigator.openShareDefault(context, strS0, noteCardVO3.getQuoteNoteTitle());
                        }
                    }
                }
                return unitA;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Every action value above 3 hands a TaskRunner with code 27 to runInBackground.
                ResponseUtils.runInBackground(new TaskRunner(27, reviewFragment));
                return unitA;
        }
    }
}
