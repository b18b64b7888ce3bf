package base;

import com.norrenex.app.R;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The message shown on the main thread when a push to the e-reader has answered: kind 8 the push
 * went through, kind 7 (and any other) the server refused it or sent no body.
 */
public final class MessageAction implements Function0 {
    public final int kind;

    public MessageAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            ToastUtils.showErrorToast(R.string.push_to_success);
        } else {
            ToastUtils.showIconToast(R.string.push_to_fail);
        }
        return Unit.INSTANCE;
    }
}
