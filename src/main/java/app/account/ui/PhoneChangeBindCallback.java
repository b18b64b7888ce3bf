/*
 * Carries out the steps of PhoneChangeBindActivity as Function0 actions picked by type. Type 0
 * finishes the activity, and types 1 and 3 (the latter through default) go back with navigateBack.
 * Type 2, the new-number input's onSuccess, reads the typed number from bindFragment and moves on
 * to a VerificationCodeFragment.
 */
package app.account.ui;

import android.os.Bundle;

import app.account.ui2.VerificationCodeFragment;
import app.base.BindingFragment;
import app.binding.FragmentPhoneInputBinding;

import com.norrenex.app.account.PhoneChangeBindActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

public final class PhoneChangeBindCallback implements Function0 {
    public final int type;
    public final PhoneChangeBindActivity activity;

    public PhoneChangeBindCallback(PhoneChangeBindActivity phoneChangeBindActivity, int type) {
        this.type = type;
        this.activity = phoneChangeBindActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        PhoneChangeBindActivity activity = this.activity;
        switch (type) {
            case 0: {
                int defaultValue = PhoneChangeBindActivity.defaultValue;
                activity.finish();
                return unit;
            }
            case 1: {
                int defaultValue = PhoneChangeBindActivity.defaultValue;
                activity.navigateBack();
                return unit;
            }
            case 2: {
                // bindFragment is set by PhoneChangeBindNextCallback type 0 when it shows the
                // input step; read before that, this throws UninitializedPropertyAccessException.
                BindingFragment bindingFragment = activity.bindFragment;
                if (bindingFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newPhoneFragment");
                    throw null;
                }
                ViewBinding binding = bindingFragment.binding;
                Intrinsics.checkNotNull(binding);
                String phoneNumber =
                        String.valueOf(((FragmentPhoneInputBinding) binding).editText.getText());
                Bundle bundle = new Bundle();
                bundle.putString("key_phone_number", phoneNumber);
                // "key_type_bind" makes VerifyCodeCallback submit the code with changeAccountPhone
                // and the flag set to true.
                bundle.putString("key_action_type", "key_type_bind");
                VerificationCodeFragment verificationFragment = new VerificationCodeFragment();
                verificationFragment.setArguments(bundle);
                // Type 3 has no case of its own and lands in default, going back just as type 1
                // does. A code that is sent ends in PhoneChangeBindNextCallback type 1, which
                // finishes the activity.
                verificationFragment.onCancel = new PhoneChangeBindCallback(activity, 3);
                verificationFragment.onCodeSent = new PhoneChangeBindNextCallback(activity, 1);
                activity.showFragment(verificationFragment);
                return unit;
            }
            default: {
                int defaultValue = PhoneChangeBindActivity.defaultValue;
                activity.navigateBack();
                return unit;
            }
        }
    }
}
