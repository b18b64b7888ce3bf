/*
 * Finishes a container create on the dialog's side, chosen by mode: modes 0 and 1 both hand the
 * name to onCreateFailed, while any other mode, which the two-argument constructor always picks,
 * runs the success steps. The success path toasts the name, refreshes the shared container list
 * and selection sheet when they exist, posts a sub-container event when there is a parent, then
 * clears the saving flag and closes the dialog.
 */
package app.container;


import app.collection.ContainerListFragment;
import app.dialog2.SelectionDialog;
import app.home.image.AppServices;
import app.note.edit.DispatchTask;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import com.norrenex.app.utils.NlEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import sheet.SheetState;

public final class ContainerCreateSuccess implements Function0 {
    public final int mode;
    public final String name;
    public final ContainerEditDialog owner;

    /**
     * Success constructor: mode is fixed at 2, which falls to the default branch of invoke.
     */
    public ContainerCreateSuccess(String str, ContainerEditDialog containerEditDialog) {
        this.mode = 2;
        this.name = str;
        this.owner = containerEditDialog;
    }

    @Override
    public final Object invoke() {
        String str = this.name;
        Unit unit = Unit.INSTANCE;
        ContainerEditDialog containerEditDialog = this.owner;
        switch (this.mode) {
            case 0:
                containerEditDialog.onCreateFailed(str);
                return unit;
            case 1:
                containerEditDialog.onCreateFailed(str);
                return unit;
            default:
                ToastUtils.showMessageToast(str.concat(" 创建成功"));
                ContainerListFragment listFragment = AppServices.userManager;
                if (listFragment != null) {
                    ContainerListFragment.refreshData(listFragment);
                }
                SelectionDialog selectionDialog = AppServices.pdfManager;
                if (selectionDialog != null) {
                    SheetState sheetState = selectionDialog.sheetState;
                    if (sheetState != null) {
                        ResponseUtils.runInBackground(new DispatchTask(selectionDialog, 4, sheetState));
                    }
                }
                // Only a nested container produces the event; a top-level create, whose parentId
                // is null, skips it.
                if (containerEditDialog.parentId != null) {
                    EventBus bus = EventBus.getDefault();
                    String str2 = containerEditDialog.parentId;
                    Intrinsics.checkNotNull(str2);
                    bus.post(new NlEvents.SubContainerCreate(str2));
                }
                containerEditDialog.saving = false;
                containerEditDialog.dismiss();
                return unit;
        }
    }

    /**
     * Used by UploadErrorAction with mode 1 or 0, both of which end in onCreateFailed with the
     * name.
     */
    public ContainerCreateSuccess(ContainerEditDialog containerEditDialog, Exception exc, String str, int i) {
        this.mode = i;
        this.owner = containerEditDialog;
        this.name = str;
    }
}
