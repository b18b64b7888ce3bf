/*
 * Function1 steps of PhoneChangeBindActivity that each take a String. Type 0 builds the new-number
 * PhoneInputFragment with a title string and the "key_type_bind" action, and wires its cancel to
 * PhoneChangeBindCallback type 1 and its success to type 2. It then stores that fragment in
 * bindFragment and shows it. Any other type finishes the activity.
 */
package app.account.ui;

import android.os.Bundle;

import app.account.ui2.PhoneInputFragment;

import com.norrenex.app.account.PhoneChangeBindActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PhoneChangeBindNextCallback implements Function1 {
    public final int type;
    public final PhoneChangeBindActivity activity;

    public PhoneChangeBindNextCallback(PhoneChangeBindActivity phoneChangeBindActivity, int type) {
        this.type = type;
        this.activity = phoneChangeBindActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        PhoneChangeBindActivity activity = this.activity;
        String str = (String) obj;
        switch (type) {
            case 0: {
                int defaultValue = PhoneChangeBindActivity.defaultValue;
                // The String argument is only null-checked and never read; a null value throws
                // before anything happens.
                Intrinsics.checkNotNullParameter(str, "it");
                String string = activity.getString(2131952016);
                Bundle bundle = new Bundle();
                bundle.putString("key_title", string);
                bundle.putString("key_action_type", "key_type_bind");
                PhoneInputFragment phoneInputFragment = new PhoneInputFragment();
                phoneInputFragment.setArguments(bundle);
                phoneInputFragment.onCancel = new PhoneChangeBindCallback(activity, 1);
                phoneInputFragment.onSuccess = new PhoneChangeBindCallback(activity, 2);
                // Stored before showing, because PhoneChangeBindCallback type 2 reads the typed
                // number from it.
                activity.bindFragment = phoneInputFragment;
                activity.showFragment(phoneInputFragment);
                return unit;
            }
            default: {
                int defaultValue = PhoneChangeBindActivity.defaultValue;
                Intrinsics.checkNotNullParameter(str, "it");
                activity.finish();
                return unit;
            }
        }
    }
}
