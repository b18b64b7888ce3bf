/*
 * Runs an entry of a sheet menu for ContainerListFragment. Code 0 opens an empty
 * ContainerEditDialog on the child fragment manager, and any other code calls onActionClick. It
 * mirrors codes 0 and 2 of ContainerActionHandler but takes no argument.
 */
package app.collection;

import app.container.ContainerEditDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContainerSheetAction implements Function0 {
    public final int action;
    public final ContainerListFragment fragment;

    public ContainerSheetAction(ContainerListFragment fragment,
                                int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                ContainerEditDialog dialog = new ContainerEditDialog();
                dialog.editBean = null;
                dialog.parentId = null;
                dialog.clearDim = false;
                dialog.show(fragment.getChildFragmentManager(), "");
                break;
            }
            default:
                fragment.onActionClick();
                break;
        }
        return Unit.INSTANCE;
    }
}
