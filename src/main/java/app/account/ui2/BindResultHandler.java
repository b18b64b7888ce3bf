/*
 * Handles the outcome of code and bind requests for a VerificationCodeFragment; the id picks the
 * branch, and value is the string handed on to the fragment's onCodeSent callback. Ids 1 to 4
 * receive a Result and first hide the loading indicator. On Success they call onCodeSent and clear
 * every pending message on the fragment's handler, and on Failure they toast the failure message.
 * Id 2 passes its result through ifSuccess to a fresh id-0 instance, which reads a BindResponse
 * and either completes or offers a merge dialog for a conflicting account.
 */
package app.account.ui2;

import android.content.Context;

import app.account.ui.UserSession;
import app.callbacks.DimenUtils;
import androidx.appcompat.app.AlertDialog;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.ui.ToastUtils;

import com.norrenex.app.DialogClickListener;
import com.norrenex.app.DismissClickListener;
import com.norrenex.app.model.user.BindResponse;
import com.norrenex.app.model.user.ConflictUserInfo;
import com.norrenex.app.model.user.UserLoginStateVOV2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindResultHandler implements Function1 {
    public final int id;
    public final VerificationCodeFragment fragment;
    public final String value;

    public BindResultHandler(VerificationCodeFragment fragment, String value, int id) {
		this.id = id;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		String str = this.value;
		VerificationCodeFragment fragment = this.fragment;
		switch (i) {
			case 0:
				BindResponse bindResponse = (BindResponse) obj;
				// A true status is handled like Success in the other branches: the callback runs
				// and all pending handler work is dropped.
				if (bindResponse.getStatus()) {
					Function1 onCodeSent = fragment.onCodeSent;
					if (onCodeSent != null) {
						onCodeSent.invoke(str);
					}
					fragment.getHandler().removeCallbacksAndMessages(null);
				} else {
					ConflictUserInfo conflictUserInfo = bindResponse.getConflictUserInfo();
					// With no conflict info, or info that is not mergeable, no dialog is offered;
					// the status and conflict are logged and a fixed message is toasted instead.
					if (conflictUserInfo == null || !conflictUserInfo.isMergeable()) {
						DimenUtils.logError(fragment, "bind phone conflict without mergeable info: status=" + bindResponse.getStatus() + ", conflict=" + bindResponse.getConflictUserInfo());
						ToastUtils.showRes(2131951646, -1);
					} else {
						ConflictUserInfo conflictUserInfo2 = bindResponse.getConflictUserInfo();
						Intrinsics.checkNotNull(conflictUserInfo2);
						String conflictMessageFromApi = conflictUserInfo2.conflictMessageFromApi();
						AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), 2132017871);
						// An empty message from the API falls back to a string resource for the
						// dialog body.
						if (conflictMessageFromApi.length() > 0) {
							builder.setMessage(conflictMessageFromApi);
						} else {
							builder.setMessage(2131951654);
						}
						builder.setNegativeButton(2131951711, new DismissClickListener(2));
						// The positive button's listener gets the conflict info, so it can act on
						// that account; the negative button only dismisses.
						builder.setPositiveButton(2131951645, new DialogClickListener(fragment, 2, conflictUserInfo2));
						builder.show();
					}
				}
				return unit;
			case 1:
				Result result = (Result) obj;
				Context context = fragment.getContext();
				if (context != null) {
					MathUtils.hideLoading(context);
				}
				if (result instanceof Success) {
					UserLoginStateVOV2 userLoginStateVOV2 = (UserLoginStateVOV2) ((Success) result).data;
					Function1 onCodeSent2 = fragment.onCodeSent;
					if (onCodeSent2 != null) {
						onCodeSent2.invoke(str);
					}
					fragment.getHandler().removeCallbacksAndMessages(null);
					// Only this branch reads a payload from Success, and it stores the
					// UserLoginStateVOV2 through UserSession after the callback has run.
					UserSession.saveLoginState(userLoginStateVOV2);
				}
				if (result instanceof Failure) {
					String str2 = ((Failure) result).message;
					ToastUtils.showText(str2);
				}
				return unit;
			case 2:
				Result result2 = (Result) obj;
				Context context2 = fragment.getContext();
				if (context2 != null) {
					MathUtils.hideLoading(context2);
				}
				// The id-0 handler carries the same value, so the bind outcome depends on the
				// response's own status and not only on the Result being a Success.
				result2.ifSuccess(new BindResultHandler(fragment, str, 0));
				if (result2 instanceof Failure) {
					String str3 = ((Failure) result2).message;
					ToastUtils.showText(str3);
				}
				return unit;
			case 3:
				Result result3 = (Result) obj;
				Context context3 = fragment.getContext();
				if (context3 != null) {
					MathUtils.hideLoading(context3);
				}
				if (result3 instanceof Success) {
					Function1 onCodeSent3 = fragment.onCodeSent;
					if (onCodeSent3 != null) {
						onCodeSent3.invoke(str);
					}
					fragment.getHandler().removeCallbacksAndMessages(null);
				}
				// A Result that is neither Success nor Failure only hides the loading indicator.
				if (result3 instanceof Failure) {
					String str4 = ((Failure) result3).message;
					ToastUtils.showText(str4);
				}
				return unit;
			default:
				Result result4 = (Result) obj;
				Context context4 = fragment.getContext();
				if (context4 != null) {
					MathUtils.hideLoading(context4);
				}
				if (result4 instanceof Success) {
					Function1 onCodeSent4 = fragment.onCodeSent;
					if (onCodeSent4 != null) {
						onCodeSent4.invoke(str);
					}
					fragment.getHandler().removeCallbacksAndMessages(null);
				}
				if (result4 instanceof Failure) {
					String str5 = ((Failure) result4).message;
					ToastUtils.showText(str5);
				}
				return unit;
		}
	}
}
