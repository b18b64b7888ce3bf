/*
 * Holds one row of a RecyclerView list of containers. It binds the row's image and two texts and
 * forwards row taps. The constructor checks four required child views, wraps them in an
 * ImageTextRowBinding, and sets a throttled click on the whole row through SubsetActionHandler
 * code 5. The container field starts null and is not set in this file.
 */
package app.container2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenex.app.model.container.list.ListContainerVOV2;

import app.binding.ImageTextRowBinding;

import ui.subset.SubsetActionHandler;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.dialog2.ClickHandler;

public final class ListContainerViewHolder extends ViewHolder {
    public final ImageTextRowBinding binding;
    public final Function1 itemClickListener;
    public ListContainerVOV2 container;

    public ListContainerViewHolder(View view, ClickHandler onCollectionItemClick) {
        super(view);
        // Checked before any lookup, so a null handler fails even when the layout is complete.
        Intrinsics.checkNotNullParameter(onCollectionItemClick, "onCollectionItemClick");
        this.itemClickListener = onCollectionItemClick;
        // The row view itself must be a ConstraintLayout; it is passed twice, as root and as the
        // row container.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = 2131362108;
        // i follows the ID under lookup, so a missing view leaves its ID there for the exception
        // below.
        if (((CardView) UiHelpers.findViewByIdRecursive(view, 2131362108)) != null) {
            i = 2131362456;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362456);
            if (imageView != null) {
                i = 2131363087;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363087);
                if (textView != null) {
                    i = 2131363238;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363238);
                    if (textView2 != null) {
                        // Built only when all four views were found.
                        this.binding = new ImageTextRowBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                        UiHelpers.setThrottledClickListener(constraintLayout, new SubsetActionHandler(5, this));
                        return;
                    }
                }
            }
        }
        // Names the first missing child; the IDs after it were not looked up.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
