/*
 * Deferred steps for IntegrationDialogFragment, chosen by kind. Kind 0 sends the unbind request
 * and reads its Boolean result against the dialog root. When a result comes back, kind 0 passes it
 * on to LoginResultAction kind 0 through runIfAttached. Kinds 1 and 2 re-enable the confirm button
 * after a bind result that is missing or false.
 */
package app.integration2;

import androidx.viewbinding.ViewBinding;

import app.binding.IntegrationDialogBinding;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonAction implements Function0 {
    public final int kind;

    public final IntegrationDialogFragment fragment;

    public EnableButtonAction(IntegrationDialogFragment integrationDialogFragment, int i2) {
        this.kind = i2;
        this.fragment = integrationDialogFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IntegrationDialogFragment integrationDialogFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null result from consumeResultOnView ends this case with no further action, so
                // the dialog stays as it is.
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(integrationDialogFragment.service.deleteSiyuanIntegration()), ((IntegrationDialogBinding) integrationDialogFragment.binding).root);
                if (bool != null) {
                    // The Boolean becomes the loggedIn flag of LoginResultAction kind 0, which
                    // acts only when it is true.
                    ResponseUtils.runIfAttached(integrationDialogFragment, new LoginResultAction(bool.booleanValue(), integrationDialogFragment, 0));
                    break;
                }
                break;
            case 1:
                ViewBinding viewBinding = integrationDialogFragment.binding;
                // Kind 1 asserts that the binding is non-null before using it; the default kind
                // does the same work without that check.
                Intrinsics.checkNotNull(viewBinding);
                ((IntegrationDialogBinding) viewBinding).confirmButton.setEnabled(true);
                break;
            default:
                ((IntegrationDialogBinding) integrationDialogFragment.binding).confirmButton.setEnabled(true);
                break;
        }
        return unit;
    }
}
