/*
 * Moves InputPhoneFragment between its two steps. Type 0, the phone input's onSuccess, reads the
 * number typed into the stored captchaFragment and builds a VerificationCodeFragment with that
 * number and the "key_type_bind" action. It wires that fragment's cancel back to type 1 and its
 * onCodeSent to VerifyCodeCallback type 0, then shows it in place of the input. Any other type, 1
 * as wired, shows the stored input fragment again.
 */
package app.account.ui;

import android.os.Bundle;

import app.account.ui2.PhoneInputFragment;
import app.account.ui2.VerificationCodeFragment;
import app.base.BindingFragment;
import app.binding.FragmentPhoneInputBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

public final class InputPhoneCallback implements Function0 {
    public final int type;
    public final InputPhoneFragment phoneFragment;

    public InputPhoneCallback(InputPhoneFragment inputPhoneFragment, int type) {
        this.type = type;
        this.phoneFragment = inputPhoneFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                InputPhoneFragment phoneFragment = this.phoneFragment;
                BindingFragment bindingFragment = phoneFragment.captchaFragment;
                // captchaFragment is filled by InputPhoneFragment.initViews; if either type is
                // invoked before that, it throws UninitializedPropertyAccessException.
                if (bindingFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPhoneFragment");
                    throw null;
                }
                // The binding is non-null only while the input fragment's view exists, so this
                // must run while that step is on screen.
                ViewBinding binding = bindingFragment.binding;
                Intrinsics.checkNotNull(binding);
                String phoneNumber =
                        String.valueOf(((FragmentPhoneInputBinding) binding).editText.getText());
                Bundle bundle = new Bundle();
                bundle.putString("key_phone_number", phoneNumber);
                bundle.putString("key_action_type", "key_type_bind");
                VerificationCodeFragment verificationFragment = new VerificationCodeFragment();
                verificationFragment.setArguments(bundle);
                // Cancel returns to the same PhoneInputFragment instance rather than to a new one.
                verificationFragment.onCancel = new InputPhoneCallback(phoneFragment, 1);
                verificationFragment.onCodeSent = new VerifyCodeCallback(verificationFragment, 0);
                phoneFragment.showFragment(verificationFragment);
                break;
            default:
                InputPhoneFragment phoneFragment2 = this.phoneFragment;
                PhoneInputFragment phoneInputFragment = phoneFragment2.captchaFragment;
                if (phoneInputFragment != null) {
                    phoneFragment2.showFragment(phoneInputFragment);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPhoneFragment");
                    throw null;
                }
        }
        return Unit.INSTANCE;
    }
}
