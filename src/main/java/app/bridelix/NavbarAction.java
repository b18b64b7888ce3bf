/*
 * A no-argument callback that acts on a SpaceSwitchDialog's navbar, with the action fixed by the
 * mode given at construction. SpaceSwitchDialog.onViewCreated creates modes 0, 1 and 2 and hands
 * all three to its SpaceDragCallback.
 */
package app.bridelix;

import android.widget.FrameLayout;
import android.view.View;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class NavbarAction implements Function0 {
    public final int mode;
    public final SpaceSwitchDialog owner;

    public NavbarAction(SpaceSwitchDialog spaceSwitchDialog, int n) {
        this.mode = n;
        this.owner = spaceSwitchDialog;
    }

    // 0 shows the navbar, 1 hides it, anything else rebuilds the tabs
    @Override
    public final Object invoke() {
        SpaceSwitchDialog spaceSwitchDialog = this.owner;
        switch (this.mode) {
            case 0: {
                ImageViewBinding imageViewBinding = spaceSwitchDialog.binding;
                // The dialog nulls binding in onDestroyView, so this check and the one in mode 1
                // throw if the action runs after the view is gone.
                Intrinsics.checkNotNull(imageViewBinding);
                FrameLayout frameLayout = (FrameLayout) imageViewBinding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "llNavbar");
                UiHelpers.show(frameLayout);
                break;
            }
            case 1: {
                // The navbar is made INVISIBLE rather than GONE, so the hidden navbar keeps its
                // space in the layout.
                ImageViewBinding imageViewBinding = spaceSwitchDialog.binding;
                Intrinsics.checkNotNull(imageViewBinding);
                ((FrameLayout) imageViewBinding.root).setVisibility(View.INVISIBLE);
                break;
            }
            default:
                spaceSwitchDialog.refreshTabs();
                break;
        }
        return Unit.INSTANCE;
    }
}
