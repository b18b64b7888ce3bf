/*
 * Either re-enables the dialog's action control or runs the unbind request, chosen by kind. Kinds
 * 0 and 2 (any value but 1) only set actionContainer enabled and reach here through runIfAttached.
 * Kind 1 calls deleteObsidianIntegration, shows the result on the root view, and posts an
 * ObsidianUnbindResult if the fragment is attached.
 */
package app.obsidian;

import androidx.viewbinding.ViewBinding;

import app.binding.ObsidianBindBinding;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObsidianEnableTask implements Function0 {
    public final int kind;
    public final ObsidianBindFragment obsidianBindFragment;

    public ObsidianEnableTask(ObsidianBindFragment obsidianBindFragment, int i) {
        this.kind = i;
        this.obsidianBindFragment = obsidianBindFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ObsidianBindFragment obsidianBindFragment = this.obsidianBindFragment;
        // Read before the switch, so kind 0 and the default kind need the binding to still exist;
        // checkNotNull throws otherwise.
        ViewBinding viewBinding = obsidianBindFragment.binding;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianBindBinding) viewBinding).actionContainer.setEnabled(true);
                break;
            case 1:
                // Removes the integration and reports the result on the main thread
                ResponseResult parseDataResponse = ResponseUtils.parseDataResponse(obsidianBindFragment.obsidianApi.deleteObsidianIntegration());
                ViewBinding viewBinding2 = obsidianBindFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(parseDataResponse, ((ObsidianBindBinding) viewBinding2).root);
                // A null result ends the job with no follow-up. True or false is passed on, and
                // only true triggers onUnbound and the dismissal.
                if (bool != null) {
                    ResponseUtils.runIfAttached(obsidianBindFragment, new ObsidianUnbindResult(bool.booleanValue(), obsidianBindFragment, 0));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianBindBinding) viewBinding).actionContainer.setEnabled(true);
                break;
        }
        return unit;
    }
}
