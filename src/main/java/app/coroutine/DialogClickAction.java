package app.coroutine;

import android.content.DialogInterface;
import android.view.View;

import dh.Action0;
import dh.OneArgFunction;
import eh.Intrinsics;
import ng.Unit;

/**
 * Kind 0 dismisses the dialog, then runs callback if it is non-null. Other kinds require a
 * non-null callback.
 */
public final class DialogClickAction implements OneArgFunction {
    public final int kind;
    public final Action0 callback;

    public DialogClickAction(Action0 action0, int i) {
        this.kind = i;
        this.callback = action0;
    }

    @Override // dh.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                // Dismissal happens before the callback, so the callback runs with the dialog
                // already dismissed.
                dialogInterface.dismiss();
                Action0 action0 = this.callback;
                if (action0 != null) {
                    action0.invoke();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Throws NullPointerException if callback is null.
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
