/*
 * Carries out the steps of account deletion for DeleteAccountFragment, with each instance fixed to
 * one action. A back click leaves the screen. A confirm click checks the typed word and, if it
 * matches, opens a confirmation dialog whose negative action gets a handler for action 2. That
 * handler dismisses the dialog, starts the unbind request and observes it with a handler for
 * action 3, which opens the login screen on success or shows the failure message.
 */
package app.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.api.UserApi;
import app.account.ui.LoginViewModel;
import app.account.ui.UserSession;
import app.binding.FragmentDeleteAccountBinding;
import app.dialog.AuthDialog;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.review.adapter.CallbackWrapper;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import com.norrenex.app.account.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/*
 * Actions: 0 = back click, 1 = confirm click, 2 = confirmation dialog accepted,
 * 3 = result of the account deletion request.
 */
public final class DeleteAccountClickHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the result branch.
     */
    public final int action;
    /**
     * The fragment each step acts on; the same fragment is handed to the handlers created for
     * later steps.
     */
    public final DeleteAccountFragment fragment;
    public DeleteAccountClickHandler(DeleteAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        DeleteAccountFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.finishOrExit(fragment);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // String.valueOf turns a null text into "null", so an empty or null input never
                // matches. The comparison is exact, with no trimming or case folding.
                if (!String.valueOf(((FragmentDeleteAccountBinding) fragment.getB()).confirmInput.getText()).equals("注销")) {
                    ToastUtils.showResourceToast(2131952319, -1);
                } else {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AuthDialog dialog = new AuthDialog(context);
                    dialog.setHeaderRes(2131952316);
                    dialog.setMessageRes(2131952321);
                    // Deletion is wired to the dialog's negative action, so only that button moves
                    // on to step 2.
                    dialog.setNegativeAction(2131952318, new DeleteAccountClickHandler(fragment, 2));
                    dialog.show();
                }
                return unit;
            case 2:
                DialogInterface it = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                it.dismiss();
                // The request goes through the LoginViewModel's repository API and is wrapped as
                // LiveData, so its result is delivered to the observer below.
                LiveData liveData = MathUtils.toLiveData(((UserApi) ((LoginViewModel) fragment.viewModel.getValue()).repository.api).unbindAccount());
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                DeleteAccountClickHandler handler = new DeleteAccountClickHandler(fragment, 3);
                liveData.observe(viewLifecycleOwner, new CallbackWrapper(6, handler));

                return unit;
            default:
                Result result = (Result) obj;

                // Success and Failure are checked separately, so a Result of any other type leads
                // to no action.
                if (result instanceof Success) {
                    UserSession.onUnbindSuccess();

                    Context ctx = fragment.requireContext();
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    // NEW_TASK starts the login activity in its own task. CLEAR_TOP closes any
                    // activities above an existing login activity instead of stacking a second
                    // one.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    fragment.startActivity(intent);
                }
                if (result instanceof Failure) {
                    String message = ((Failure) result).message;
                    ToastUtils.showWarningToast(message);
                }
                return unit;

        }
    }
}
