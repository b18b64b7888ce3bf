/*
 * Shows a ResponseResult's error as a warning toast when run. consumeResult passes index 0 and
 * consumeResultOnView passes index 1, and both branches do the same thing.
 */
package app.util;

import app.ui.ToastUtils;

public final class ToastRunnable implements Runnable {
    public final int index;
    public final ResponseResult<?> result;

    @Override
    public final void run() {
        int i = index;
        ResponseResult<?> it = result;
        switch (i) {
            case 0:
                ToastUtils.showWarningToast(it.error);
                return;
            default:
                ToastUtils.showWarningToast(it.error);
                return;
        }
    }

    public ToastRunnable(ResponseResult f, int index) {
        this.index = index;
        result = f;
    }
}
