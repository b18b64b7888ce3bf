/*
 * Runs one of two split-panel tasks, chosen by kind. Kind 0 collapses an expanded toolbar, but
 * only while the host fragment is attached with a view and the panel is SPLIT. Any other kind
 * moves the panel to a layout chosen from the current state's ordinal.
 */
package app.note.split;

import kotlin.NoWhenBranchMatchedException;

public final class PanelStateRunnable implements Runnable {
    public final int kind;
    public final SplitPanelController panel;

    public PanelStateRunnable(SplitPanelController panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SplitPanelController controller = panel;
                // If any of these checks fails, the toolbar is left untouched, so running this
                // after the host's view is gone changes nothing.
                if ((controller.host.isAdded() && controller.host.getView() != null) && controller.panelState == SplitPosition.SPLIT) {
                    if (controller.toolbarState == ToolbarState.EXPANDED) {
                        controller.toolbarState = ToolbarState.COLLAPSED;
                        controller.updateToolbar(true);
                        return;
                    }
                }
                return;
            }
            default: {
                SplitPanelController controller = panel;
                // Ordinal 0 calls setTopOnly, 1 calls enterSplitMode(false) and 2 calls
                // setBottomOnly. Any further ordinal throws NoWhenBranchMatchedException.
                int ordinal = controller.panelState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        controller.setBottomOnly();
                        return;
                    } else {
                        controller.enterSplitMode(false);
                        return;
                    }
                } else {
                    controller.setTopOnly();
                    return;
                }
            }
        }
    }
}
