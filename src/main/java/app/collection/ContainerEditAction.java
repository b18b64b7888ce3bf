/*
 * Runs one entry of a child container's context menu. Code 0 opens ContainerEditDialog, filled
 * from the container's ContainerEditBean, on the parent fragment manager; any other code asks
 * ContainerListFragment for a delete confirmation.
 */
package app.collection;

import app.container.ContainerEditDialog;

import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.note.ContainerInfoVO;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

public final class ContainerEditAction implements Function0 {
    public final int action;
    public final ContainerListFragment fragment;
    public final ContainerInfoVO container;

    public ContainerEditAction(ContainerListFragment fragment, ContainerInfoVO container, int action) {
        this.action = action;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                ContainerEditBean editBean = container.getContainerEditBean();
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
                ContainerInfoVO container2 = container;
                // The position comes from indexOf on the shared items list, so it is -1 when the
                // container is no longer listed; its id is passed alongside.
                fragment2.showDeleteDialog(items.indexOf(container2), container2.getId());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
