/*
 * Sends a list of note IDs to Kindle in two steps, chosen by which constructor built it. Step 0
 * checks UserSession.isKindleBound. If it returns false, it shows the bound-email sheet with a
 * ClickActionHandler carrying the same IDs. Otherwise it calls the fragment's exportNoteList. Step
 * 1 makes the network call and posts one of three outcomes back to the fragment.
 */
package app.annotation.action;

import app.account.ui.UserSession;
import app.api.IntegrationService;
import kotlin.jvm.functions.Function0;
import retrofit2.Response;
import kotlin.Unit;
import app.net.ApiHolder;
import app.reader.ClickActionHandler;
import app.transition.MultiPurposeHandler;
import app.ui.ServiceProvider;
import app.util.ResponseUtils;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.integration.IntegrationSendNoteToKindleParamDTO;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.common.content.ErrorToastAction;

import java.util.List;

public final class SendToKindleAction implements Function0 {
    public final Annotation2ndListFragment fragment;
    /**
     * Set to 0 by the first constructor and 1 by the second; only the argument order tells the two
     * constructors apart.
     */
    public final int mode;
    public final List noteIds;

    public SendToKindleAction(Annotation2ndListFragment annotation2ndListFragment, List list) {
        this.mode = 0;
        this.fragment = annotation2ndListFragment;
        this.noteIds = list;
    }

    @Override // app.functions.Action0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!UserSession.isKindleBound()) {
                    Annotation2ndListFragment annotation2ndListFragment = this.fragment;
                    // The ClickActionHandler of kind 17 receives the same ID list; the sheet is
                    // shown with an empty tag.
                    MultiPurposeHandler.newBoundEmailFragment(null, new ClickActionHandler(annotation2ndListFragment, 17, this.noteIds), null, 11).show(annotation2ndListFragment.getParentFragmentManager(), "");
                } else {
                    this.fragment.exportNoteList(this.noteIds);
                }
                return Unit.INSTANCE;
            default:
                // The request body wraps the whole ID list, and the call is run through
                // ResponseUtils.executeCall before the response is inspected.
                Response response = ResponseUtils.executeCall(((IntegrationService) ApiHolder.api.create(IntegrationService.class)).sendNoteToKindle(new IntegrationSendNoteToKindleParamDTO(this.noteIds)));
                // There are three outcomes, each posted through runIfAttached. An HTTP failure
                // posts an error built from the response. A body reporting success posts
                // ServiceProvider kind 9, and a missing body or one with success false posts kind
                // 8.
                if (!response.isSuccessful()) {
                    ResponseUtils.runIfAttached(this.fragment, new ErrorToastAction(response, 4));
                } else {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse != null && baseResponse.getSuccess()) {
                        ResponseUtils.runIfAttached(this.fragment, new ServiceProvider(9));
                    } else {
                        ResponseUtils.runIfAttached(this.fragment, new ServiceProvider(8));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public SendToKindleAction(List list, Annotation2ndListFragment annotation2ndListFragment) {
        this.mode = 1;
        this.noteIds = list;
        this.fragment = annotation2ndListFragment;
    }
}
