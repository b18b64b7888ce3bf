package app.task;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.model.space.SpaceInfoVO;

import app.bridelix.SpaceSwitchDialog;
import app.ui.util.UiHelpers;

/**
 * The space switch's follow-ups, posted by the space list's click handler: kind 25 switches to the
 * space picked in quick-switch mode (the dialog is already closed), kind 26 switches to the space
 * that the dialog marked selected and closes the dialog. Without a home screen nothing happens.
 */
public final class RunnableAction implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        HomeActivity activity = HomeActivity.instance;
        switch (this.kind) {
            case 25: {
                if (activity != null) {
                    activity.setCurrentSpaceId(((SpaceInfoVO) this.target).getId());
                    UiHelpers.selectSpaceTab(activity);
                }
                return;
            }
            default: {
                SpaceSwitchDialog dialog = (SpaceSwitchDialog) this.target;
                String spaceId = dialog.selectedSpaceId;
                if (activity != null && spaceId != null) {
                    activity.setCurrentSpaceId(spaceId);
                    UiHelpers.selectSpaceTab(activity);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
