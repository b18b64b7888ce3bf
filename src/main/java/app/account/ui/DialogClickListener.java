/*
 * Handles a button click on an AuthDialog: type 0 only dismisses it, and any other type dismisses
 * it and then runs the dialog's cancelCallback.
 */
package app.account.ui;

import android.view.View;

import app.dialog.AuthDialog;
import app.ui.weeklycuration.ActionDispatcher;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final AuthDialog dialog;

    public DialogClickListener(AuthDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                AuthDialog dialog = this.dialog;
                dialog.dismiss();
                // cancelCallback is cast to ActionDispatcher, so any other kind of object stored
                // there throws ClassCastException; when it is null the dialog just closes.
                ActionDispatcher actionDispatcher = (ActionDispatcher) dialog.cancelCallback;
                if (actionDispatcher != null) {
                    actionDispatcher.invoke();
                }
                return;
        }
    }
}
