/*
 * Binds the given account to the integration in two steps, chosen by kind. Kind 0, on the calling
 * thread, disables the action control and schedules kind 1 in the background. Kind 1 sends the
 * bind request and, only if it succeeds, the init request, showing each result on the root view.
 * Outcomes go back through runIfAttached: ObsidianEnableTask re-enables the control, and
 * ObsidianUnbindResult kind 1 reports the init result.
 */
package app.obsidian;

import com.norrenex.app.model.integration.ObsidianLoginParamBean;

import androidx.viewbinding.ViewBinding;

import app.binding.ObsidianBindBinding;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObsidianLoginTask implements Function0 {
    /**
     * Sent inside an ObsidianLoginParamBean with the bind request.
     */
    public final String account;
    public final int kind;
    public final ObsidianBindFragment obsidianBindFragment;

    public ObsidianLoginTask(ObsidianBindFragment obsidianBindFragment, String str, int i) {
        this.kind = i;
        this.obsidianBindFragment = obsidianBindFragment;
        this.account = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ObsidianBindFragment obsidianBindFragment = this.obsidianBindFragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Disables the action while the login runs in the background
                ViewBinding viewBinding = obsidianBindFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianBindBinding) viewBinding).actionContainer.setEnabled(false);
                ResponseUtils.runInBackground(new ObsidianLoginTask(obsidianBindFragment, this.account, 1));
                return unit;
            }
            default: {
                ResponseResult parseDataResponse = ResponseUtils.parseDataResponse(obsidianBindFragment.obsidianApi.bindObsidianIntegration(new ObsidianLoginParamBean(this.account)));
                ViewBinding viewBinding = obsidianBindFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(parseDataResponse, ((ObsidianBindBinding) viewBinding).root);
                // A null bind result leads to ObsidianEnableTask kind 2, which re-enables the
                // control.
                if (bool == null) {
                    ResponseUtils.runIfAttached(obsidianBindFragment, new ObsidianEnableTask(obsidianBindFragment, 2));
                    return unit;
                }
                // Only a true bind result goes on to the init request; a false result re-enables
                // the control through kind 0.
                if (bool.booleanValue()) {
                    ResponseResult parseDataResponse2 = ResponseUtils.parseDataResponse(obsidianBindFragment.obsidianApi.initObsidianIntegration());
                    ViewBinding viewBinding2 = obsidianBindFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    Boolean bool2 = (Boolean) ResponseUtils.consumeResultOnView(parseDataResponse2, ((ObsidianBindBinding) viewBinding2).root);
                    // A null init result posts no follow-up; otherwise ObsidianUnbindResult kind 1
                    // receives the boolean.
                    if (bool2 != null) {
                        ResponseUtils.runIfAttached(obsidianBindFragment, new ObsidianUnbindResult(bool2.booleanValue(), obsidianBindFragment, 1));
                        return unit;
                    }
                    return unit;
                }
                ResponseUtils.runIfAttached(obsidianBindFragment, new ObsidianEnableTask(obsidianBindFragment, 0));
                return unit;
            }
        }
    }
}
