/*
 * Shows the outcome of a bind or unbind request and closes the link dialog. Code 0 shows one of
 * two resource toasts depending on success, passes a fixed tag string to the fragment's onBound
 * listener, then dismisses. Any other code does nothing on failure. On success it shows a fixed
 * info toast, notifies onUnbound with the same string and dismisses.
 */
package app.elvaria.link;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BindResultCallback
implements Function0 {
    // 0 handles the bind result, any other value the unbind result.
    public final int action;
    public final boolean success;
    public final LinkBindFragment fragment;

    public BindResultCallback(boolean bl, LinkBindFragment linkBindFragment, int n) {
        this.action = n;
        this.success = bl;
        this.fragment = linkBindFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                boolean bl = this.success;
                LinkBindFragment linkBindFragment = this.fragment;
                if (bl) {
                    ToastUtils.showErrorToast((int)2131951695);
                } else {
                    ToastUtils.showResourceToast((int)2131951696, (int)-1);
                }
                Function1 function1 = linkBindFragment.onBound;
                // The listener is optional, and the dialog is dismissed whether or not one is set.
                if (function1 != null) {
                    function1.invoke((Object)"ELVARIA");
                }
                linkBindFragment.dismiss();
                return Unit.INSTANCE;
            }
        }
        boolean bl = this.success;
        LinkBindFragment linkBindFragment = this.fragment;
        // A failed unbind leaves the dialog open and skips the listener.
        if (!bl) return Unit.INSTANCE;
        ToastUtils.showInfoToast((String)"\u5df2\u89e3\u7ed1");
        Function1 function1 = linkBindFragment.onUnbound;
        if (function1 != null) {
            function1.invoke((Object)"ELVARIA");
        }
        linkBindFragment.dismiss();
        return Unit.INSTANCE;
    }
}
