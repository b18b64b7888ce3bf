/*
 * Function0 actions for the sheet menu activity, chosen by kind. Kind 0 shows the sheet stored in
 * the static SheetMenuActivity.callback, if there is one, with kind 1 attached as its dismiss
 * callback. Kind 1 schedules the activity to finish.
 */
package app.ui.sheetmenu;

import com.norrenex.app.ui.common.sheetmenu.SheetMenuActivity;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetMenuAction implements Function0 {
    public final int kind;
    public final SheetMenuActivity activity;

    public SheetMenuAction(SheetMenuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SheetMenuDialogFragment sheet = SheetMenuActivity.callback;
                if (sheet != null) {
                    // The sheet runs this callback from onDestroyView, so tearing down the sheet's
                    // view leads to the activity finishing.
                    sheet.dismissCallback = new SheetMenuAction(activity, 1);
                }
                if (sheet != null) {
                    sheet.show(activity.getSupportFragmentManager(),
                            Reflection.getOrCreateKotlinClass(SheetMenuDialogFragment.class).getSimpleName());
                }
                return Unit.INSTANCE;
            }
            default: {
                SheetMenuDialogFragment sheet = SheetMenuActivity.callback;
                // Closes the host activity 270 ms later, once the sheet has slid away.
                activity.getWindow().getDecorView().postDelayed(activity::finish, 270L);
                return Unit.INSTANCE;
            }
        }
    }
}
