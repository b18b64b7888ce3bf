/*
 * Click and dialog callbacks for IntegrationDialogFragment, with the behaviour chosen by kind.
 * Kind 0 closes the fragment. Kind 1 handles the confirm button: when the fragment is already
 * bound it asks for confirmation before unbinding, and when it is not bound it starts a QR login.
 * Any other kind dismisses the confirmation dialog and schedules the unbind request through
 * EnableButtonAction kind 0.
 */
package app.integration2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.AuthDialog;
import app.util.Navigator;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickAction implements Function1 {

    public final int kind;

    public final IntegrationDialogFragment fragment;

    public DialogClickAction(IntegrationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                fragment.dismiss();
                break;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                final IntegrationDialogFragment fragment = this.fragment;
                if (fragment.isBound) {
                    Context context = fragment.getContext();
                    // A detached fragment has no context, and then no confirmation dialog is
                    // shown.
                    if (context != null) {
                        AuthDialog authDialog = new AuthDialog(context);
                        authDialog.setMessageRes(2131952400);
                        // The negative button is wired to the default kind of this class, so
                        // choosing it performs the unbind; the positive button only dismisses the
                        // dialog through ActionDispatcher kind 0.
                        authDialog.setNegativeAction(2131951734, new DialogClickAction(fragment, 2));
                        authDialog.setPositiveAction(new ActionDispatcher(0));
                        authDialog.show();
                    }
                } else if (!fragment.isBound) {
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        // Starts a QR login with the integration key string; nothing happens if
                        // the fragment has no context.
                        Navigator.openQrLogin(context2, false, "SIYUAN");
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                // The dialog is closed first, and then the unbind request is handed to
                // ResponseUtils.runInBackground.
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new EnableButtonAction(fragment, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
