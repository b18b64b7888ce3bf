/*
 * Gives a PhoneInputFragment either a close action or one of its string arguments, picked by the
 * type fixed at construction. Type 0 closes the fragment through ResponseUtils.finishOrExit and
 * returns Unit, type 1 returns the "key_action_type" argument, and any other type returns
 * "key_title".
 */
package app.account.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.account.ui2.PhoneInputFragment;
import app.util.ResponseUtils;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionTitleProvider implements Function0 {
    public final int type;
    public final PhoneInputFragment fragment;

    public ActionTitleProvider(PhoneInputFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ResponseUtils.finishOrExit(fragment);
                return Unit.INSTANCE;
            case 1:
                BaseBundle arguments = fragment.getArguments();
                // A missing arguments bundle or a missing key gives the empty string, never null;
                // a fragment built without setArguments returns "" for every type above 0.
                String string = arguments != null ? arguments.getString("key_action_type") : null;
                return string == null ? "" : string;
            default:
                BaseBundle arguments2 = fragment.getArguments();
                String string2 = arguments2 != null ? arguments2.getString("key_title") : null;
                return string2 == null ? "" : string2;
        }
    }
}
