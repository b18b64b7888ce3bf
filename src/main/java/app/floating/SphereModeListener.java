/*
 * Click handler that sends the floating window to a fixed state chosen by kind: kind 0 requests
 * state 0 and any other kind requests state 1. Both set pendingState and call animateToState, the
 * same path the gesture and touch listeners use.
 */
package app.floating;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SphereModeListener implements Function1 {

    public final FloatingPlayerWindow sphere;
    public final int kind;

    public SphereModeListener(FloatingPlayerWindow win, int i) {
        this.kind = i;
        this.sphere = win;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is cast to View before the kind is checked, so a non-View argument throws
        // in either branch.
        View view = (View) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                FloatingPlayerWindow win = this.sphere;
                Integer num = 0;
                win.pendingState = num;
                win.animateToState();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                FloatingPlayerWindow win2 = this.sphere;
                Integer num2 = 1;
                win2.pendingState = num2;
                win2.animateToState();
                return Unit.INSTANCE;
        }
    }
}
