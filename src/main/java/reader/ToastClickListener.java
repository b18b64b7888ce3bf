/*
 * A click listener whose constructor code picks the behaviour. Code 0 ignores the tap, and every
 * other value shows the default toast.
 */
package reader;

import android.view.View;

import app.ui.ToastUtils;

public final class ToastClickListener implements View.OnClickListener {
    public final int clickAction;

    public ToastClickListener(int clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View view) {
        int action = this.clickAction;
        // Codes 1, 2, 3 and any unlisted value all call the same default toast.
        switch (action) {
            case 0:
                // Ignore tap
                return;
            case 1:
                ToastUtils.showDefaultToast();
                return;
            case 2:
                ToastUtils.showDefaultToast();
                return;
            case 3:
                ToastUtils.showDefaultToast();
                return;
            default:
                ToastUtils.showDefaultToast();
                return;
        }
    }
}
