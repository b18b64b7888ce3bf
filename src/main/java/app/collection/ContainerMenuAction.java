/*
 * Runs one entry of the group context menu built by ContainerActionHandler. Codes 0 and 1 both
 * call togglePin, code 2 opens ContainerEditDialog filled from the group's ContainerEditBean, and
 * any other code requests a delete confirmation.
 */
package app.collection;

import app.container.ContainerEditDialog;

import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.container.list.ListContainerVOV2;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

public final class ContainerMenuAction implements Function0 {
    public final int action;
    public final ContainerListFragment fragment;
    public final ListContainerVOV2 container;

    public ContainerMenuAction(ContainerListFragment fragment,
                               ListContainerVOV2 container,
                               int action) {
        this.action = action;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            // Codes 0 and 1 differ only in which menu entry created them and take the same
            // togglePin path.
            case 0:
                this.fragment.togglePin(this.container);
                break;
            case 1:
                this.fragment.togglePin(this.container);
                break;
            case 2: {
                ContainerEditBean editBean = this.container.getContainerEditBean();
                ContainerEditDialog dialog = new ContainerEditDialog();
                dialog.editBean = editBean;
                dialog.parentId = null;
                dialog.clearDim = false;
                dialog.show(this.fragment.getParentFragmentManager(), "");
                break;
            }
            default: {
                ContainerListFragment fragment2 = this.fragment;
                ArrayList items = fragment2.items;
                ListContainerVOV2 container2 = this.container;
                // indexOf on the shared items list gives the row position, or -1 if the group is
                // no longer listed.
                fragment2.showDeleteDialog(items.indexOf(container2), container2.getId());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
