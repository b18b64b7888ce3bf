/*
 * Click callback used twice by SelectionDialog, where kind picks the behaviour. Kind 0 handles a
 * list item by passing it to the owner's selection listener. Any other kind handles a button view
 * by opening a blank ContainerEditDialog.
 */
package app.dialog2;

import android.view.View;

import app.container.ContainerEditDialog;

import com.norrenex.app.model.container.list.ListContainerVOV2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements Function1 {

    public final int kind;
    public final SelectionDialog owner;

    public ClickHandler(SelectionDialog dialog, int i) {
        this.kind = i;
        this.owner = dialog;
    }

    @Override
    public Object invoke(Object any) {
        // kind 0 reports a chosen list item, any other kind opens an empty editor and closes the dialog
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException for anything but a ListContainerVOV2, and
                // with no listener set the selection does nothing.
                Intrinsics.checkNotNullParameter((ListContainerVOV2) any, "it");
                SelectionDialog dialog = owner;
                Function2 listener = dialog.onItemSelected;
                if (listener != null) {
                    listener.invoke(any, dialog);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) any, "it");
                ContainerEditDialog editDialog = new ContainerEditDialog();
                editDialog.editBean = null;
                editDialog.parentId = null;
                editDialog.clearDim = true;
                // The editor is shown on the owner's parent fragment manager before the owner is
                // dismissed, so it is not tied to the sheet being closed.
                editDialog.show(owner.getParentFragmentManager(), "");
                owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
