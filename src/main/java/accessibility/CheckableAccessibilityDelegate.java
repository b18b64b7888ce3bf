/*
 * Adjusts the accessibility data that several Material widgets report, and kind sets both the rule
 * applied and how target is cast: 0 a CheckableImageButton, 1 a NavigationMenuItemView, 2 a
 * MaterialCalendar, 3 a BaseDialog, any other value a MaterialButtonToggleGroup. Each node-info
 * branch first lets originalDelegate fill the node and then overwrites chosen properties, so these
 * values win over the defaults. For dialogs, the dismiss action advertised in node info is the one
 * performAccessibilityAction answers, and both read cancelable at call time.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import app.view.walk.AccessibilityDelegateBase;
import collection.CollectionInfoFactory;
import dialog.BaseDialog;
import nodeinfo.NodeInfoWrapper;

/**
 * Accessibility delegate shared by several views; {@code kind} selects the behaviour and the
 * type of {@code target}.
 */
 public final class CheckableAccessibilityDelegate extends AccessibilityDelegateBase {

/**
 * Read on every callback; if kind does not match the real class of target, the first cast throws
 * ClassCastException.
 */
public final int kind;
  public final Object target;

    public CheckableAccessibilityDelegate(int kind, Object target) {
      this.kind = kind;
      this.target = target;
    }

    @Override
  public void onInitializeAccessibilityEvent(
      @NonNull View host, @NonNull AccessibilityEvent event) {
    switch(kind){
        case 0:
            super.onInitializeAccessibilityEvent(host, event);
            // Only kind 0 adds anything to events, setting checked after super from the button's
            // current field.
            event.setChecked(((CheckableImageButton) target).checked);
            break;
        case 1:
        case 2:
        case 3:
        default:
            super.onInitializeAccessibilityEvent(host, event);
            break;
    }

  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(
          @NonNull View
          host,
         @NonNull NodeInfoWrapper info) {
    switch (kind) {
        case 0: {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            info.nodeInfo.setCheckable(((CheckableImageButton) target).checkable);
            info.nodeInfo.setChecked(((CheckableImageButton) target).checked);
            break;
        }
        case 1: {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            info.nodeInfo.setCheckable(((NavigationMenuItemView) target).checkable);
            break;
        }
        case 2: {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            // Chooses between two string resources each time node info is built, depending on
            // whether dayFrame is visible at that moment.
            info.nodeInfo.setHintText(
                    ((MaterialCalendar) target).dayFrame.getVisibility() == View.VISIBLE
                            ? ((MaterialCalendar) target).getString(2131952119)
                            : ((MaterialCalendar) target).getString(2131952117));
            break;
        }
        case 3: {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            // The dismiss action and dismissable are set only while the dialog is cancelable;
            // otherwise dismissable is set to false explicitly.
            if (((BaseDialog) target).cancelable) {
                info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                info.nodeInfo.setDismissable(true);
            } else {
                info.nodeInfo.setDismissable(false);
            }
            break;
        }
        default: {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            MaterialButtonToggleGroup group = ((MaterialButtonToggleGroup) target);
            // Position of the host among the visible buttons of the group
            int index = -1;
            if (host instanceof MaterialButton) {
                int visibleIndex = 0;
                // Counts only visible MaterialButton children that come before the host, and the
                // host is matched before the visibility test, so a hidden host still gets a
                // position. For example, the children [visible button, hidden button, host] give
                // index 1, and a host not found leaves -1.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child == host) {
                        index = visibleIndex;
                        break;
                    }
                    if (child instanceof MaterialButton && group.isChildVisible(i)) {
                        visibleIndex++;
                    }
                }
            }

            // Passes the host's checked state and its computed index; the other arguments are
            // fixed.
            info.setCollectionItemInfo(CollectionInfoFactory.obtainItemInfo(((MaterialButton) host).checked, 0,
                    1, index,
                    1));
            break;
        }
    }
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    switch (kind){
        case 3:
            // Handles dismiss only for kind 3 while cancelable and consumes it with true; other
            // kinds and actions, and dialogs that are not cancelable, go on to super.
            if (action == AccessibilityNodeInfo.ACTION_DISMISS && ((BaseDialog) target).cancelable) {
                ((BaseDialog) target).cancel();
                return true;
            }
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
