/*
 * Runs the bind flow in two phases chosen by kind. Kind 0 disables the confirm button so it cannot
 * be pressed twice, then schedules kind 1 through runInBackground with the same fragment and name.
 * Kind 1 sends the bind request with the name and, only if that returns true, sends the init
 * request. An init result goes back through runIfAttached to LoginResultAction kind 1. A bind
 * result that is missing or false goes back to EnableButtonAction, which re-enables the button.
 */
package app.integration2;

import androidx.viewbinding.ViewBinding;

import app.binding.IntegrationDialogBinding;
import app.util.ResponseUtils;

import com.norrenex.app.model.integration.ObsidianLoginParamBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObsidianLoginAction implements Function0 {
    public final int kind;

    public final IntegrationDialogFragment fragment;

    /**
     * The name sent in ObsidianLoginParamBean, kept on the instance so that the background phase
     * can use it.
     */
    public final String username;

    public ObsidianLoginAction(IntegrationDialogFragment integrationDialogFragment, String str, int i2) {
        this.kind = i2;
        this.fragment = integrationDialogFragment;
        this.username = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IntegrationDialogFragment integrationDialogFragment = this.fragment;
        String str = this.username;
        switch (this.kind) {
            case 0:
                ViewBinding viewBinding = integrationDialogFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((IntegrationDialogBinding) viewBinding).confirmButton.setEnabled(false);
                ResponseUtils.runInBackground(new ObsidianLoginAction(integrationDialogFragment, str, 1));
                break;
            default:
                // A null bind result takes the outermost else branch and re-enables the button
                // through EnableButtonAction kind 1.
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(integrationDialogFragment.service.bindSiyuanIntegration(new ObsidianLoginParamBean(str))), ((IntegrationDialogBinding) integrationDialogFragment.binding).root);
                if (bool != null) {
                    if (bool.booleanValue()) {
                        // Init is requested only after the bind request returned true.
                        Boolean bool2 = (Boolean) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(integrationDialogFragment.service.initSiyuanIntegration()), ((IntegrationDialogBinding) integrationDialogFragment.binding).root);
                        if (bool2 != null) {
                            ResponseUtils.runIfAttached(integrationDialogFragment, new LoginResultAction(bool2.booleanValue(), integrationDialogFragment, 1));
                            break;
                        }
                    } else {
                        // A false bind result re-enables the button through EnableButtonAction's
                        // default kind, and no message is shown here.
                        ResponseUtils.runIfAttached(integrationDialogFragment, new EnableButtonAction(integrationDialogFragment, 2));
                        break;
                    }
                } else {
                    ResponseUtils.runIfAttached(integrationDialogFragment, new EnableButtonAction(integrationDialogFragment, 1));
                    break;
                }
                break;
        }
        return unit;
    }
}
