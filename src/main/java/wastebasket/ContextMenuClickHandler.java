/*
 * Dispatches ContentListFragment's toolbar and bottom selection bar actions by caseIndex. Cases 0,
 * 2, 3 and 4 handle a click on a View, while 1, 5 and any other index handle the action of an
 * AuthDialog those clicks open. Case 3 opens a dialog whose action, case 6, starts
 * SelectionPairCheckTask case 1 and so recoverNotes. Case 4 opens one whose action, case 1, starts
 * task case 0 and so deleteWasteItem. Case 0 opens a dialog whose action, case 5, runs a
 * TaskRunner in the background, and case 2 calls ResponseUtils.finishOrExit.
 */
package wastebasket;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.callbacks2.TaskRunner;

import com.norrenex.app.home.data.NoteReqItem;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.common.content.ContentItem;

import kotlin.jvm.functions.Function1;

import app.dialog.AuthDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.util.ResponseUtils;

public final class ContextMenuClickHandler implements Function1 {
    /**
     * Chooses the branch in invoke and with it whether obj is cast to View or DialogInterface, so
     * each handler must be registered where its argument type matches.
     */
    public final int caseIndex;
    public final ContentListFragment host;

    public ContextMenuClickHandler(ContentListFragment contentListFragment, int i) {
        this.caseIndex = i;
        this.host = contentListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ContentListFragment contentListFragment = this.host;
                Context requireContext = contentListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AuthDialog authDialog = new AuthDialog(requireContext);
                authDialog.setHeaderRes(2131951905);
                authDialog.setMessageRes(2131951906);
                authDialog.setNegativeAction(2131951717, new ContextMenuClickHandler(contentListFragment, 5));
                authDialog.show();
                return Unit.INSTANCE;
            case 1:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                ContentListFragment contentListFragment2 = this.host;
                // getSelectedItems returns only ContainerItemVO rows, so every entry passes the
                // instanceof test and requests lines up with selectedItems in length and order.
                // Example: two selected notes yield two NoteReqItem entries of id and item type.
                List<ContentItem> selectedItems = contentListFragment2.getSelectedItems();
                ArrayList requests = new ArrayList(10);
                for (ContentItem contentItem : selectedItems) {
                    if (contentItem instanceof ContainerItemVO) {
                        ContainerItemVO containerItemVO = (ContainerItemVO) contentItem;
                        requests.add(new NoteReqItem(containerItemVO.getId(), containerItemVO.getItemType()));
                    }
                }
                // The cast holds because ContentListFragment.getSelectedItems builds its result as
                // an ArrayList.
                ResponseUtils.runInBackground(new SelectionPairCheckTask(contentListFragment2, requests, (ArrayList) selectedItems, 0));
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.finishOrExit(this.host);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ContentListFragment contentListFragment3 = this.host;
                // With getSelectedIds() empty the click returns before any dialog opens.
                if (contentListFragment3.getSelectedIds().isEmpty()) {
                    return Unit.INSTANCE;
                }
                Context requireContext2 = contentListFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                AuthDialog authDialog2 = new AuthDialog(requireContext2);
                authDialog2.setHeaderRes(2131952253);
                authDialog2.setMessageRes(2131952283);
                authDialog2.setNegativeAction(2131952253, new ContextMenuClickHandler(contentListFragment3, 6));
                authDialog2.show();
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ContentListFragment contentListFragment4 = this.host;
                Context requireContext3 = contentListFragment4.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                AuthDialog authDialog3 = new AuthDialog(requireContext3);
                authDialog3.setHeaderRes(2131952220);
                authDialog3.setMessageRes(2131951907);
                authDialog3.setNegativeAction(2131951775, new ContextMenuClickHandler(contentListFragment4, 1));
                authDialog3.show();
                return Unit.INSTANCE;
            case 5:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
                dialogInterface2.dismiss();
                ContentListFragment contentListFragment5 = this.host;
                ResponseUtils.runInBackground(new TaskRunner(11, contentListFragment5));
                return Unit.INSTANCE;
            default:
                DialogInterface dialogInterface3 = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface3, "dialog");
                ContentListFragment contentListFragment6 = this.host;
                // The selection is read when the dialog's action runs, not when the dialog was
                // opened.
                List<ContentItem> selectedItems2 = contentListFragment6.getSelectedItems();
                ArrayList requests2 = new ArrayList(10);
                for (ContentItem contentItem2 : selectedItems2) {
                    if (contentItem2 instanceof ContainerItemVO) {
                        ContainerItemVO containerItemVO2 = (ContainerItemVO) contentItem2;
                        requests2.add(new NoteReqItem(containerItemVO2.getId(), containerItemVO2.getItemType()));
                    }
                }
                // Here the task is queued before the dialog is dismissed, the reverse of the order
                // in case 1.
                ResponseUtils.runInBackground(new SelectionPairCheckTask(contentListFragment6, requests2, (ArrayList) selectedItems2, 1));
                dialogInterface3.dismiss();
                return Unit.INSTANCE;
        }
    }
}
