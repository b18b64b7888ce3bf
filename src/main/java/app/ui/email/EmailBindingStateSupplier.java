/*
 * Provides the e-mail fragment's deferred work and lazy state through one no-argument invoke,
 * choosing the behaviour by mode. The two argument readers supply the fragment's lazy values. The
 * removal mode sends the delete request directly, reports the outcome on the fragment's root view,
 * and passes the resulting flag to a follow-up action that runs through runIfAttached.
 */
package app.ui.email;

import android.os.BaseBundle;

import binding.EmailBinding;

import app.imports.FragmentAction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.util.ResponseResult;
import app.util.ResponseUtils;

/*
 * Mode 0 re-enables the bind button, 1 reads the bound flag argument,
 * 2 reads the bound address argument, any other mode removes the integration.
 */
public final class EmailBindingStateSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final EmailBindingFragment fragment;

    public EmailBindingStateSupplier(EmailBindingFragment emailBindingFragment, int i10) {
        this.mode = i10;
        this.fragment = emailBindingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Undoes the disabling of the button that happens before a bind request.
                androidx.viewbinding.ViewBinding viewBinding = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((EmailBinding) viewBinding).bindButton.setEnabled(true);
                return Unit.INSTANCE;
            case 1:
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    // getBoolean returns false when the key is absent.
                    return Boolean.valueOf(arguments.getBoolean("arg_is_bound"));
                }
                return Boolean.FALSE;
            case 2:
                BaseBundle arguments2 = this.fragment.getArguments();
                String string = arguments2 != null ? arguments2.getString("arg_bound_email") : null;
                return string == null ? "" : string;
            default:
                EmailBindingFragment emailBindingFragment = this.fragment;
                // The delete request is made and parsed directly within invoke; the unbind dialog
                // starts this mode through runInBackground.
                ResponseResult deleteResult = ResponseUtils.parseDataResponse(emailBindingFragment.integrationService.deleteKindleIntegration());
                androidx.viewbinding.ViewBinding viewBinding2 = emailBindingFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(deleteResult, ((EmailBinding) viewBinding2).rootView);
                // A null from consumeResultOnView skips the follow-up action entirely; otherwise
                // the unboxed flag is passed on.
                if (bool != null) {
                    boolean removed = bool.booleanValue();
                    ResponseUtils.runIfAttached(emailBindingFragment, new FragmentAction(removed, emailBindingFragment, 3));
                }
                return Unit.INSTANCE;
        }
    }
}
