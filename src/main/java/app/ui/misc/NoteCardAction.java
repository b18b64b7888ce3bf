/*
 * Runs one action on a single review card, chosen by the integer given at construction: open the
 * card's source note in a reader, open the card as an idea note, ask for confirmation before
 * deleting, or delete the card through the note API. ReviewClickHandler builds instances with
 * actions 0, 1 and 2 as menu item callbacks. Each branch reads the card and fragment captured at
 * construction and returns Unit, so an instance can stand wherever a no-argument Kotlin function
 * is expected.
 */
package app.ui.misc;

import android.content.Context;

import app.dialog.AuthDialog;
import app.imports.FragmentAction;
import app.network.api.NoteApi;
import app.reader.ClickActionHandler;
import app.reader2.ReaderParams;
import app.util.ResponseUtils;

import kotlin.collections.CollectionsKt;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.ui.review.ReviewFragment;

import helpers.ContentUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import reader.ReaderFragment;
import reader.ReaderNoteLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

// Menu actions for a review card; the action selects which one runs.
public final class NoteCardAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are the named cases, and every other value deletes
     * the card.
     */
    public final int action;
    public final ReviewFragment fragment;
    public final NoteCardVO noteCard;

    public NoteCardAction(ReviewFragment reviewFragment, NoteCardVO noteCardVO, int i) {
        this.action = i;
        this.fragment = reviewFragment;
        this.noteCard = noteCardVO;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unitA = Unit.INSTANCE;
        NoteCardVO noteCardVO = this.noteCard;
        ReviewFragment reviewFragment = this.fragment;
        switch (i) {
            case 0:
                // Without a source note id there is nothing to open, so the action does nothing
                // and still returns Unit.
                if (noteCardVO.getSourceNoteId() != null) {
                    String sourceNoteId = noteCardVO.getSourceNoteId();
                    String position = noteCardVO.getPosition();
                    // The reader address is the base URL, then the source id, a question mark and
                    // the position. A null or blank position leaves the query empty, so id "abc"
                    // with no position gives the base URL followed by "abc?".
                    ReaderParams readerParams = new ReaderParams(sourceNoteId, ContentUtils.getBaseUrl() + sourceNoteId + "?" + ((position == null || StringsKt.isBlank(position)) ? "" : position), position, true, null, 112);
                    Context contextRequireContext = reviewFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    // The position is normalised the same way again, so the URL handed to setup
                    // matches the one built into the params.
                    if (position == null || StringsKt.isBlank(position)) {
                        position = "";
                    }
                    String str = ContentUtils.getBaseUrl() + sourceNoteId + "?" + position;
                    boolean open = HomeActivity.pasteLinkPending;
                    ReaderFragment readerFragment = new ReaderFragment();
                    // The parameters are set on the new reader before it is handed to
                    // showFragment.
                    readerFragment.setup(readerParams, str, false);
                    HomeHelper.showFragment(readerFragment, true);
                }
                return unitA;
            case 1:
                // Voice lengths of 100000 and above are divided by 1000; non-positive ones are dropped.
                ReaderNoteLauncher.openIdeaNote(reviewFragment.requireContext(), noteCardVO.getId(), noteCardVO.getOneself(), noteCardVO.getStatus(), TextNoteParams.Companion.create(noteCardVO.getId(), noteCardVO.getCardContent(), noteCardVO.getQuoteString(), noteCardVO.getQuoteNoteId() == null ? noteCardVO.getSourceNoteId() : noteCardVO.getQuoteNoteId(), noteCardVO.getQuoteShowNoteInfo(), noteCardVO.getQuoteNoteTitle(), noteCardVO.getQuoteNoteDescription(), noteCardVO.getQuoteNoteCoverImg(), noteCardVO.getNoteType(), noteCardVO.getVoiceLength() <= 0.0d ? null : noteCardVO.getVoiceLength() >= 100000.0d ? Double.valueOf(noteCardVO.getVoiceLength() / 1000) : Double.valueOf(noteCardVO.getVoiceLength()), noteCardVO.getTitle(), false, false));
                return unitA;
            case 2:
                // The dialog needs a context, so nothing is shown once the fragment has been
                // detached.
                if (reviewFragment.getContext() != null) {
                    AuthDialog authDialog = new AuthDialog(reviewFragment.requireContext());
                    authDialog.setHeaderRes(2131951780);
                    authDialog.setMessageRes(2131951781);
                    // Only the negative button is wired. It hands the fragment and card to a
                    // ClickActionHandler.
                    authDialog.setNegativeAction(2131951775, new ClickActionHandler(reviewFragment, 21, noteCardVO));
                    authDialog.show();
                }
                return unitA;
            default:
                // The card's id is sent as a one-element id list to deleteNotes on the fragment's
                // touch helper, which is cast to NoteApi. The response is parsed, then unwrapped
                // with the fragment's activity. When the result is null, nothing further runs.
                Boolean bool = (Boolean) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((NoteApi) reviewFragment.getTouchHelper()).deleteNotes(new IdListReqBody(CollectionsKt.arrayListOf(new String[]{noteCardVO.getId()})))), reviewFragment.getActivity());
                if (bool != null) {
                    // The returned flag is handed, together with the fragment, to a FragmentAction
                    // that runs through runIfAttached.
                    ResponseUtils.runIfAttached(reviewFragment, new FragmentAction(bool.booleanValue(), reviewFragment, 6));
                }
                return unitA;
        }
    }
}
