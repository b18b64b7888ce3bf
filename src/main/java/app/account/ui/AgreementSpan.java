/*
 * Makes a span of the login screen's agreement text clickable. Type 0 opens the user-agreement
 * page and any other type opens the privacy-policy page, each through DimenUtils.openWebPage with
 * the activity, a fixed address and a fixed page title. updateDrawState gives both kinds the same
 * color.
 */
package app.account.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.callbacks.DimenUtils;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.base.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {
    public final int type;
    public final LoginActivity activity;

    public AgreementSpan(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LoginActivity activity = this.activity;
        // The widget check runs before the branch, so a null view throws and no page opens.
        Intrinsics.checkNotNullParameter(view, "widget");
        switch (type) {
            case 0: {
                int mode = WebActivity.mode2;
                DimenUtils.openWebPage(
                        activity,
                        "https://help.app.example/regulation/user-agreement/",
                        "\u7528\u6237\u534f\u8bae");
                return;
            }
            default: {
                int mode = WebActivity.mode2;
                DimenUtils.openWebPage(
                        activity,
                        "https://help.app.example/regulation/privacy-policy",
                        "\u9690\u79c1\u653f\u7b56");
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // ClickableSpan's own updateDrawState is not called, so its link color and underline are
        // not applied. The text takes only the color resource read from the activity, and that
        // resource is the same for both types.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(this.activity.getColor(2131099849));
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(this.activity.getColor(2131099849));
                return;
        }
    }
}
