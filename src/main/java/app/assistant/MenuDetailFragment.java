/*
 * Shows a dialog whose card, when tapped, runs SubsetActionHandler with code 7 and this fragment.
 * createBinding inflates the layout and checks that eight required views exist in a fixed order.
 * It keeps only the root, the card and the last view in a DateOverlay, and initViews then wires
 * the card's click.
 */
package app.assistant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import app.binding.DateOverlay;

import ui.base.BaseBindingDialogFragment;

import ui.subset.SubsetActionHandler;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class MenuDetailFragment extends BaseBindingDialogFragment<DateOverlay> {
    @Override
    public final DateOverlay createBinding() {
        // Inflated without a parent. The root must be a CoordinatorLayout, or the final cast
        // throws ClassCastException.
        View inflate = getLayoutInflater().inflate(2131558492, null, false);
        // i tracks the ID being looked up, so the exception below names the first missing view,
        // and the IDs after it are never checked.
        int i = 2131362018;
        if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362018)) != null) {
            i = 2131362113;
            CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362113);
            if (cardView != null) {
                i = 2131362456;
                // A MaterialCardView is expected under this ID; another view class here throws
                // ClassCastException instead of the missing-view error.
                if (((MaterialCardView) UiHelpers.findViewByIdRecursive(inflate, 2131362456)) != null) {
                    i = 2131362474;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362474)) != null) {
                        i = 2131363005;
                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363005)) != null) {
                            i = 2131363119;
                            if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363119)) != null) {
                                i = 2131363238;
                                if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363238)) != null) {
                                    i = 2131363294;
                                    View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131363294);
                                    if (findViewByIdRecursive != null) {
                                        // Arguments follow DateOverlay's constructor order: root,
                                        // card, then the last looked-up view.
                                        return new DateOverlay((CoordinatorLayout) inflate, cardView, findViewByIdRecursive);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName itself throws if i is not a known
        // resource ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        ViewBinding viewBinding = this.binding;
        // Throws if createBinding has not produced a binding yet.
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView = ((DateOverlay) viewBinding).b;
        // The click is throttled by UiHelpers, and the action for code 7 is decided inside
        // SubsetActionHandler.
        UiHelpers.setThrottledClickListener(cardView, new SubsetActionHandler(7, this));
    }
}
