/*
 * Serves as the action given to setNegativeAction on the single-item AuthDialog that
 * ContentListFragment opens from a context menu: it dismisses the dialog and passes a
 * ContainerPairCheckTask for the same item to ResponseUtils.runInBackground. The index is swapped
 * on the way: caseIndex 0 starts task case 1, which calls deleteWasteItem, and any other caseIndex
 * starts task case 0, which calls recoverNotes.
 */
package wastebasket;

import android.content.DialogInterface;

import com.norrenex.app.model.common.content.ContainerItemVO;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.util.ResponseUtils;

public final class ConfirmDialogListener implements Function1 {
    public final int caseIndex;
    public final ContentListFragment host;
    public final ContainerItemVO item;

    public ConfirmDialogListener(ContentListFragment contentListFragment, ContainerItemVO containerItemVO, int i) {
        this.caseIndex = i;
        this.host = contentListFragment;
        this.item = containerItemVO;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is the DialogInterface handed to the action; a null one fails the non-null check
        // before the dialog is dismissed or any task is queued.
        ContentListFragment contentListFragment = this.host;
        ContainerItemVO containerItemVO = this.item;
        switch (this.caseIndex) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new ContainerPairCheckTask(contentListFragment, containerItemVO, 1));
                return Unit.INSTANCE;
            default:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
                dialogInterface2.dismiss();
                ResponseUtils.runInBackground(new ContainerPairCheckTask(contentListFragment, containerItemVO, 0));
                return Unit.INSTANCE;
        }
    }
}
