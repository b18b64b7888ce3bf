/*
 * Runs one of two steps for the link dialog, chosen by the action code. Code 0 calls the unbind
 * endpoint and reports a failed response on the dialog's root view. When a Boolean result comes
 * back, it passes that result to BindResultCallback with code 1, but only while the fragment is
 * still attached. Any other code re-enables the bind button.
 */
package app.elvaria.link;

import androidx.viewbinding.ViewBinding;

import app.binding.LinkDialogBinding;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback
implements Function0 {
    // Selects which background or UI step runs.
    public final int action;
    public final LinkBindFragment fragment;

    public ActionCallback(LinkBindFragment linkBindFragment, int n) {
        this.action = n;
        this.fragment = linkBindFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                LinkBindFragment linkBindFragment = this.fragment;
                // ViewClickListener schedules code 0 through ResponseUtils.runInBackground, so
                // this blocking request runs inside that task.
                ResponseResult result = ResponseUtils.parseDataResponse(linkBindFragment.apiService.unbind());
                ViewBinding viewBinding = linkBindFragment.binding;
                Boolean bl = (Boolean)ResponseUtils.consumeResultOnView(result, ((LinkDialogBinding)viewBinding).root);
                // A null result skips the follow-up step, and the dialog stays open.
                if (bl != null) {
                    boolean bl2 = bl;
                    ResponseUtils.runIfAttached(linkBindFragment, new BindResultCallback(bl2, linkBindFragment, 1));
                }
                return Unit.INSTANCE;
            }
        }
        ViewBinding viewBinding = this.fragment.binding;
        LinkDialogBinding linkDialogBinding = (LinkDialogBinding)viewBinding;
        linkDialogBinding.bindButton.setEnabled(true);
        return Unit.INSTANCE;
    }
}
