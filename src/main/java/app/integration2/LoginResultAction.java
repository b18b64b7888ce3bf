/*
 * Final UI step after a bind or unbind request, run with that request's Boolean result. Kind 0
 * follows an unbind and acts only on true: it shows an info toast, calls onUnbound with the
 * integration key and dismisses the dialog. Any other kind follows a bind: it shows one of two
 * toasts depending on the flag, then always calls onBound and dismisses.
 */
package app.integration2;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginResultAction implements Function0 {

    public final int kind;

    public final IntegrationDialogFragment fragment;

    /**
     * The Boolean result of the request that came before this step.
     */
    public final boolean loggedIn;

    public LoginResultAction(boolean loggedIn, IntegrationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.loggedIn = loggedIn;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IntegrationDialogFragment fragment = this.fragment;
        boolean loggedIn = this.loggedIn;
        switch (kind) {
            case 0: {
                if (loggedIn) {
                    ToastUtils.showInfoToast("\u5df2\u89e3\u7ed1");
                    Function1 oneArgFunction = fragment.onUnbound;
                    if (oneArgFunction != null) {
                        oneArgFunction.invoke("SIYUAN");
                    }
                    fragment.dismiss();
                }
                // A false unbind result leaves the dialog open and shows no message.
                break;
            }
            default: {
                if (loggedIn) {
                    ToastUtils.showErrorToast(2131951695);
                } else {
                    ToastUtils.showResourceToast(2131951696, -1);
                }
                // onBound is invoked whatever the result; the flag only decides which toast is
                // shown.
                Function1 onBound = fragment.onBound;
                if (onBound != null) {
                    onBound.invoke("OBSIDIAN");
                }
                fragment.dismiss();
            }
        }
        return unit;
    }
}
