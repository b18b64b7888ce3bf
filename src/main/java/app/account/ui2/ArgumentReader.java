/*
 * Reads one string argument from a VerificationCodeFragment: id 0 reads "key_phone_number" and any
 * other id reads "key_action_type". The fragment wraps each instance in a Kotlin lazy, so each
 * argument is read once, on first access.
 */
package app.account.ui2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentReader implements Function0 {
    public final int id;
    public final VerificationCodeFragment fragment;

    public ArgumentReader(VerificationCodeFragment fragment, int id) {
		this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
		int i = this.id;
		VerificationCodeFragment fragment = this.fragment;
		switch (i) {
			case 0:
				BaseBundle arguments = fragment.getArguments();
				String string;
				if (arguments != null) {
					string = arguments.getString("key_phone_number");
				} else {
					string = null;
				}
				// A missing arguments bundle and a missing key both give "" rather than null, so
				// callers comparing the action type see a plain mismatch and never a null.
				return string == null ? "" : string;
			default:
				BaseBundle arguments2 = fragment.getArguments();
				String string2;
				if (arguments2 != null) {
					string2 = arguments2.getString("key_action_type");
				} else {
					string2 = null;
				}
				return string2 == null ? "" : string2;
		}
	}
}
