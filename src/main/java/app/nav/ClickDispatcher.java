/*
 * Forwards a view click to one of two static dispatch methods on BaseBindingFragment, chosen by
 * kind, and always returns Unit.
 */
package app.nav;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements Function1 {
    public final int kind;
    public final BaseBindingFragment target;

    public ClickDispatcher(BaseBindingFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        BaseBindingFragment target = this.target;
        View view = (View) arg;
        // Kind 0 goes to the primary dispatcher, and every other kind goes to the secondary one.
        switch (kind) {
            case 0:
                BaseBindingFragment.dispatchPrimaryClick(target, view);
                break;
            default:
                BaseBindingFragment.dispatchSecondaryClick(target, view);
                break;
        }
        return Unit.INSTANCE;
    }
}
