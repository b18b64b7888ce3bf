/*
 * Shows a dialog built on a CalendarBinding, whose b view runs SubsetActionHandler with code 6 and
 * this fragment when tapped. createBinding inflates the layout and checks nine views in a fixed
 * order. The first missing view aborts with a NullPointerException naming its resource. Of those
 * nine, only a ConstraintLayout, a TextView and one plain view are kept beside the root.
 */
package app.assistant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.assistant.CalendarBinding;

import ui.base.BaseBindingDialogFragment;

import ui.subset.SubsetActionHandler;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class SettingsDetailFragment extends BaseBindingDialogFragment<CalendarBinding> {
    @Override
    public final CalendarBinding createBinding() {
        // Inflated without a parent; the final cast needs the root to be a CoordinatorLayout.
        View inflate = getLayoutInflater().inflate(2131558491, null, false);
        // i holds the ID under lookup, so a null result leaves the failing ID in i for the
        // message.
        int i = 2131362011;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362011);
        if (constraintLayout != null) {
            i = 2131362107;
            // The card must be present, but CalendarBinding never receives it.
            if (((CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362107)) != null) {
                i = 2131362456;
                if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362456)) != null) {
                    i = 2131362474;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362474)) != null) {
                        i = 2131363005;
                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363005)) != null) {
                            i = 2131363083;
                            if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363083)) != null) {
                                i = 2131363133;
                                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363133);
                                if (textView != null) {
                                    i = 2131363238;
                                    if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363238)) != null) {
                                        i = 2131363294;
                                        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131363294);
                                        if (findViewByIdRecursive != null) {
                                            // Arguments must match CalendarBinding's constructor:
                                            // root, then the ConstraintLayout, the TextView and
                                            // the last view.
                                            return new CalendarBinding((CoordinatorLayout) inflate, constraintLayout, textView, findViewByIdRecursive);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName throws if i is not a known
        // resource ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Throws if the binding is missing. The tap on b is throttled, and its action for code 6
        // is decided inside SubsetActionHandler.
        UiHelpers.setThrottledClickListener(((CalendarBinding) viewBinding).b, new SubsetActionHandler(6, this));
    }
}
