/*
 * Adapts a no-argument callback into a one-argument click handler. Kind 0 takes a dialog,
 * dismisses it, then runs the callback if one was given. Any other kind takes a view and runs the
 * callback.
 */
package app.coroutine;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogClickAction implements Function1 {
    public final int kind;
    public final Function0 callback;

    public DialogClickAction(Function0 action0, int i) {
        this.kind = i;
        this.callback = action0;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                // Dismissal comes first, so the callback runs after the dialog has been asked to
                // close.
                dialogInterface.dismiss();
                Function0 action0 = this.callback;
                if (action0 != null) {
                    action0.invoke();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // No null check here, unlike kind 0: a null callback throws NullPointerException.
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
