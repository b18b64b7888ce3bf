/*
 * Handles the two login buttons of LoginActivity, type 0 for the WeChat path and any other type
 * for the phone path. Both record the chosen method in activity.state first, then check whether
 * iconView, the agreement check, is selected. If it is not, the agreement dialog is shown instead
 * of logging in, with the state already set.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import login.LoginState;
import app.base.StartupTask;
import app.binding.ButtonPairBinding;
import app.callbacks.DimenUtils;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;

import wechat.WeChatHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LoginActivity activity = this.activity;
        // 0: WeChat login, otherwise phone login; both require the agreement to be accepted
        switch (type) {
            case 0: {
                int defaultValue = LoginActivity.defaultValue;
                activity.state = LoginState.LOGIN_BY_WECHAT;
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // The selected state of iconView is the only gate on either path.
                if (!((ButtonPairBinding) binding).iconView.isSelected()) {
                    activity.showAgreementDialog();
                } else {
                    // The helper is prepared and the event logged at once, while the
                    // StartupTask(7) work is posted on the root view to run 90 ms later on the
                    // main thread.
                    WeChatHelper.prepare();
                    DimenUtils.trackEvent(activity, "login we chat");
                    ViewBinding binding2 = activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ButtonPairBinding) binding2).root.postDelayed(new StartupTask(7), 90L);
                }
                return;
            }
            default: {
                int defaultValue = LoginActivity.defaultValue;
                activity.state = LoginState.LOGIN_BY_PHONE;
                ViewBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                if (!((ButtonPairBinding) binding3).iconView.isSelected()) {
                    activity.showAgreementDialog();
                } else {
                    // The phone path opens PhoneLoginActivity directly, with no delay.
                    activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                }
                return;
            }
        }
    }
}
