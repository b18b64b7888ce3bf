/*
 * Function0 steps of PhoneLoginActivity picked by type. Type 0 finishes the activity. Type 1, the
 * input step's success, reads the typed number from loginFragment and shows a
 * VerificationCodeFragment with the "key_type_login" action. Any other type, including the 2 wired
 * as that fragment's cancel, shows loginFragment again. Types 1 and up need loginFragment set, or
 * they throw UninitializedPropertyAccessException.
 */
package app.account.ui;

import android.os.Bundle;

import app.account.ui2.PhoneInputFragment;
import app.account.ui2.VerificationCodeFragment;
import app.base.BindingFragment;
import app.binding.FragmentPhoneInputBinding;
import app.reader.ClickActionHandler;

import com.norrenex.app.account.PhoneLoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

public final class PhoneLoginCallback implements Function0 {
    public final int type;
    public final PhoneLoginActivity activity;

    public PhoneLoginCallback(PhoneLoginActivity phoneLoginActivity, int type) {
        this.type = type;
        this.activity = phoneLoginActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        PhoneLoginActivity activity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = PhoneLoginActivity.defaultValue;
                activity.finish();
                return unit;
            case 1:
                BindingFragment bindingFragment = activity.loginFragment;
                if (bindingFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPhoneFragment");
                    throw null;
                }
                ViewBinding binding = bindingFragment.binding;
                // The input step's binding exists only while its view does; checkNotNull throws if
                // the view is gone.
                Intrinsics.checkNotNull(binding);
                String phoneNumber = String.valueOf(
                        ((FragmentPhoneInputBinding) binding).editText.getText());
                Bundle bundle = new Bundle();
                bundle.putString("key_phone_number", phoneNumber);
                // This action type makes VerifyCodeCallback submit with loginWithPhone, the flag
                // set to false, and BindResultHandler mode 1.
                bundle.putString("key_action_type", "key_type_login");
                VerificationCodeFragment verificationFragment = new VerificationCodeFragment();
                verificationFragment.setArguments(bundle);
                verificationFragment.onCancel = new PhoneLoginCallback(activity, 2);
                // The code-sent handling goes to ClickActionHandler with mode 25, which holds both
                // the code fragment and the activity.
                verificationFragment.onCodeSent = new ClickActionHandler(verificationFragment, 25, activity);
                activity.showFragment(verificationFragment);
                return unit;
            default:
                PhoneInputFragment phoneInputFragment = activity.loginFragment;
                if (phoneInputFragment != null) {
                    activity.showFragment(phoneInputFragment);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputPhoneFragment");
                throw null;
        }
    }
}
