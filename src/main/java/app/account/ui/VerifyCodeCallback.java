/*
 * Drives a VerificationCodeFragment through requesting a code, counting down and submitting the
 * code. A send-code result (type 2) clears the loading indicator and on success starts the
 * countdown (type 3). Resend (type 4) resets the countdown and requests again. Submitting
 * (default) shows loading and picks a request and a BindResultHandler mode from the fragment's
 * action type. After a bind (type 0), the user is fetched again and stored by type 6.
 */
package app.account.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.account.ui2.BindResultHandler;
import app.account.ui2.VerificationCodeFragment;
import app.binding.FragmentVerificationCodeBinding;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.reader.LiveDataObserverAdapter;
import app.api.UserApi;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import com.norrenex.app.model.user.ChangeBindBody;
import com.norrenex.app.model.user.PhoneLoginBody;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.utils.NlEvents;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import repository.AccountRepository;

/**
 * Callbacks for VerificationCodeFragment, selected by type. 0 closes it, 1 runs onCancel, 2
 * handles a send-code result, 3 starts the countdown, 4 resends, 6 takes the refreshed user after a
 * bind, and any other type submits the
 * entered code.
 */
public final class VerifyCodeCallback implements Function1 {
    /**
     * Selects the branch of invoke. The argument's expected class depends on it, so a mismatched
     * pairing fails at the cast.
     */
    public final int type;

    public final VerificationCodeFragment verifyFragment;

    public VerifyCodeCallback(VerificationCodeFragment verificationCodeFragment, int type) {
        this.type = type;
        this.verifyFragment = verificationCodeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        VerificationCodeFragment verifyFragment = this.verifyFragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // The phone is bound: the session takes the user that the server now gives (type 6),
                // as the WeChat bind and the merge do, so the account screen below shows the number.
                verifyFragment.getViewModel().logout().observe(verifyFragment.requireActivity(), new LiveDataObserverAdapter(7, new VerifyCodeCallback(verifyFragment, 6)));
                // The refresh was observed on the activity rather than on this fragment, so it can
                // still reach type 6 if the fragment is closed here.
                ResponseUtils.finishOrExit(verifyFragment);
                return unit;
            case 6:
                // Only a Success value is stored, and a failure leaves the session as it was.
                // saveUser does nothing when no login state is stored, but the update event is
                // posted either way.
                if (obj instanceof Success) {
                    UserSession.saveUser((UserVOV2) ((Success) obj).value);
                    EventBus.getDefault().post(new NlEvents.AccountUserInfoUpdated());
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The click does nothing when onCancel is unset.
                Function0 action0 = verifyFragment.onCancel;
                if (action0 != null) {
                    action0.invoke();
                }
                return unit;
            case 2:
                Result result = (Result) obj;
                // Loading is hidden before the result is examined, for success and failure alike;
                // a detached fragment has no context and skips this step.
                Context context = verifyFragment.getContext();
                if (context != null) {
                    MathUtils.hideLoading(context);
                }
                // On success the value goes to type 3, which casts it to Boolean; a null there
                // throws before any view changes.
                result.ifSuccess(new VerifyCodeCallback(verifyFragment, 3));
                // On failure the server's message is shown and the resend button reappears, so the
                // user can request again.
                if (result instanceof Failure) {
                    ToastUtils.showWarningToast(((Failure) result).message);
                    ViewBinding viewBinding =
                            verifyFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentVerificationCodeBinding) viewBinding).resendButton.setVisibility(View.VISIBLE);
                }
                return unit;
            case 3:
                ((Boolean) obj).getClass();
                // Unbind and change-bind share one toast text, and every other action type uses
                // the other.
                if (Intrinsics.areEqual(verifyFragment.getActionType(), "key_type_unbind")
                        || Intrinsics.areEqual(verifyFragment.getActionType(), "key_type_change_bind")) {
                    ToastUtils.showResourceToast(2131952012, -1);
                } else {
                    ToastUtils.showResourceToast(2131952013, -1);
                }
                ViewBinding viewBinding =
                        verifyFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentVerificationCodeBinding) viewBinding)
                        .countdownContainer.setVisibility(View.VISIBLE);
                // The label starts at "60", the same value type 4 puts in countdown, and
                // tickRunnable first runs one second later.
                ViewBinding viewBinding2 =
                        verifyFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentVerificationCodeBinding) viewBinding2)
                        .countdownText.setText("60");
                // The resend button stays hidden while the countdown runs.
                ViewBinding viewBinding3 =
                        verifyFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((FragmentVerificationCodeBinding) viewBinding3).resendButton.setVisibility(View.GONE);
                verifyFragment.getHandler().postDelayed(verifyFragment.tickRunnable, 1000L);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The counter reset, the hidden countdown and the cleared digits all come before
                // requestCode, so the new request starts from a clean state.
                verifyFragment.countdown = 60;
                ViewBinding viewBinding4 =
                        verifyFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((FragmentVerificationCodeBinding) viewBinding4)
                        .countdownContainer.setVisibility(View.GONE);
                ViewBinding viewBinding5 =
                        verifyFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((FragmentVerificationCodeBinding) viewBinding5).codeView.resetInput();
                verifyFragment.requestCode();
                return unit;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "code");
                // Loading is shown first; a detached fragment without a context skips it.
                Context context2 = verifyFragment.getContext();
                if (context2 != null) {
                    MathUtils.showLoading(context2);
                }
                // A switch on a String throws NullPointerException if getActionType returns null,
                // and an action type not listed below sends no request.
                switch (verifyFragment.getActionType()) {
                    // Change-bind checks the code alone with ChangeBindBody("bind", code). The
                    // phone number is not sent, and BindResultHandler gets mode 3.
                    case "key_type_change_bind":
                        AccountRepository repository = verifyFragment.getViewModel().repository;
                        repository.getClass();
                        LiveData liveData = MathUtils.toLiveData(
                                ((UserApi) repository.userApi)
                                        .checkPhoneCode(new ChangeBindBody("bind", str)));
                        BindResultHandler handler = new BindResultHandler(verifyFragment, str, 3);
                        // Each submit result is observed with the fragment as owner, so it is
                        // delivered only while the fragment's lifecycle is active.
                        liveData.observe(verifyFragment, new LiveDataObserverAdapter(7, handler));
                        break;
                    // Bind and unbind both call changeAccountPhone with the number, the code and
                    // "+86". They differ only in the flag (true here, false for unbind) and the
                    // handler mode (2 here, 4 for unbind).
                    case "key_type_bind":
                        LoginViewModel viewModel = verifyFragment.getViewModel();
                        String phoneNumber = verifyFragment.getPhoneNumber();
                        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                        AccountRepository repository2 = viewModel.repository;
                        repository2.getClass();
                        LiveData liveData2 = MathUtils.toLiveData(
                                ((UserApi) repository2.userApi)
                                        .changeAccountPhone(
                                                new PhoneLoginBody(phoneNumber, str, true, "+86")));
                        BindResultHandler handler2 = new BindResultHandler(verifyFragment, str, 2);
                        liveData2.observe(verifyFragment, new LiveDataObserverAdapter(7, handler2));
                        break;
                    // Login uses loginWithPhone with the flag set to false and handler mode 1.
                    case "key_type_login":
                        LoginViewModel viewModel2 = verifyFragment.getViewModel();
                        String phoneNumber2 = verifyFragment.getPhoneNumber();
                        Intrinsics.checkNotNullParameter(phoneNumber2, "phoneNumber");
                        AccountRepository repository3 = viewModel2.repository;
                        repository3.getClass();
                        LiveData liveData3 = MathUtils.toLiveData(
                                ((UserApi) repository3.userApi)
                                        .loginWithPhone(
                                                new PhoneLoginBody(phoneNumber2, str, false, "+86")));
                        BindResultHandler handler3 = new BindResultHandler(verifyFragment, str, 1);
                        liveData3.observe(verifyFragment, new LiveDataObserverAdapter(7, handler3));
                        break;
                    case "key_type_unbind":
                        LoginViewModel viewModel3 = verifyFragment.getViewModel();
                        String phoneNumber3 = verifyFragment.getPhoneNumber();
                        Intrinsics.checkNotNullParameter(phoneNumber3, "phoneNumber");
                        AccountRepository repository4 = viewModel3.repository;
                        repository4.getClass();
                        LiveData liveData4 = MathUtils.toLiveData(
                                ((UserApi) repository4.userApi)
                                        .changeAccountPhone(
                                                new PhoneLoginBody(phoneNumber3, str, false, "+86")));
                        BindResultHandler handler4 = new BindResultHandler(verifyFragment, str, 4);
                        liveData4.observe(verifyFragment, new LiveDataObserverAdapter(7, handler4));
                        break;
                }
                return unit;
        }
    }
}
