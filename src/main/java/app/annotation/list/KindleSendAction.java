/*
 * Sends annotation notes to Kindle, as a Function0 whose kind is fixed by constructor argument
 * order: (fragment, list) gives kind 0 and (list, fragment) gives kind 1. Kind 0 exports directly
 * when UserSession reports Kindle as bound; otherwise it opens the bound-email fragment with a
 * ClickActionHandler carrying the same notes. Kind 1 makes the send request and reports the
 * outcome on the fragment through runIfAttached.
 */
package app.annotation.list;

import app.account.ui.UserSession;
import app.api.IntegrationService;
import app.net.ApiHolder;
import app.reader.ClickActionHandler;
import app.transition.MultiPurposeHandler;
import app.ui.ServiceProvider;
import app.util.ResponseUtils;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.integration.IntegrationSendNoteToKindleParamDTO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.common.content.ErrorToastAction;

import retrofit2.Response;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindleSendAction implements Function0 {
    public final int kind;
    public final List notes;
    public final Annotation1stListFragment owner;

    public KindleSendAction(Annotation1stListFragment annotation1stListFragment, List list) {
        this.kind = 0;
        this.owner = annotation1stListFragment;
        this.notes = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                if (UserSession.isKindleBound()) {
                    this.owner.exportList(this.notes);
                    return unit;
                }
                MultiPurposeHandler.newBoundEmailFragment(null, new ClickActionHandler(this.owner, 13, this.notes), null, 11)
                        .show(this.owner.getParentFragmentManager(), "");
                return unit;
            default:
                // The request goes through executeCall, which returns the finished Response
                // examined below.
                Response responseResultS = ResponseUtils.executeCall(((IntegrationService) ApiHolder.api.create(IntegrationService.class)).sendNoteToKindle(new IntegrationSendNoteToKindleParamDTO(this.notes)));
                // There are three outcomes. An HTTP success whose body has a true success flag
                // runs ServiceProvider kind 4, and an HTTP success with a null body or a false
                // flag runs kind 3. Any unsuccessful response goes to ErrorToastAction along with
                // the response.
                if (responseResultS.isSuccessful()) {
                    BaseResponse baseResponse = (BaseResponse) responseResultS.body();
                    if (baseResponse != null && baseResponse.getSuccess()) {
                        ResponseUtils.runIfAttached(this.owner, new ServiceProvider(4));
                        return unit;
                    }
                    ResponseUtils.runIfAttached(this.owner, new ServiceProvider(3));
                    return unit;
                }
                ResponseUtils.runIfAttached(this.owner, new ErrorToastAction(responseResultS, 2));
                return unit;
        }
    }

    public KindleSendAction(List list, Annotation1stListFragment annotation1stListFragment) {
        this.kind = 1;
        this.notes = list;
        this.owner = annotation1stListFragment;
    }
}
