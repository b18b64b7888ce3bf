/*
 * Small UI follow-ups on the container edit dialog, picked by mode: 0 and 3 re-enable the inputs,
 * 1 and any other mode re-enable them and show a fixed string-resource toast, and 2 tints the
 * cover card's spot shadow with the dialog's mainColor.
 */
package app.container;


import app.binding.DialogContainerEditBinding;
import app.ui.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateAction implements Function0 {
    public final int mode;
    public final ContainerEditDialog owner;

    public StateAction(ContainerEditDialog containerEditDialog, int i) {
        this.mode = i;
        this.owner = containerEditDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ContainerEditDialog containerEditDialog = this.owner;
        switch (i) {
            case 0:
                containerEditDialog.setInputsEnabled(true);
                return unit;
            case 1: {
                containerEditDialog.setInputsEnabled(true);
                ToastUtils.showResourceToast(2131951729, -1);
                return unit;
            }
            case 2:
                // checkNotNull throws if the binding is gone, so mode 2 must run while the
                // dialog's view exists; the colour is read at invoke time, not when this object
                // was made.
                Object obj = containerEditDialog.binding;
                Intrinsics.checkNotNull(obj);
                ((DialogContainerEditBinding) obj).cardCover.setOutlineSpotShadowColor(containerEditDialog.mainColor);
                return unit;
            case 3:
                containerEditDialog.setInputsEnabled(true);
                return unit;
            default: {
                containerEditDialog.setInputsEnabled(true);
                ToastUtils.showResourceToast(2131951729, -1);
                return unit;
            }
        }
    }
}
