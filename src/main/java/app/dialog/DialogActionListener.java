/*
 * Function1 adapter bound to an AuthDialog: kind 0 runs the dialog's positive callback and kind 1
 * its cancel callback, each passing the dialog itself, while any other kind just dismisses it; the
 * argument is ignored and Unit is returned.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogActionListener implements Function1 {
    public final int kind;
    public final AuthDialog owner;

    public DialogActionListener(AuthDialog authDialog, int i10) {
        this.kind = i10;
        this.owner = authDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.owner.callbackState).invoke(this.owner);
                break;
            case 1:
                ((Function1) this.owner.cancelCallback).invoke(this.owner);
                break;
            case 2:
                this.owner.dismiss();
                break;
            default:
                this.owner.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
