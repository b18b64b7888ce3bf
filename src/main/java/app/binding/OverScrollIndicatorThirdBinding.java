/*
 * Stores a LinearLayout root holding a horizontal over-scroll RecyclerView, an over-scroll
 * indicator view and a nested loading-indicator binding. The caller must find all four views and
 * hand them to the constructor, since nothing here looks them up, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

public final class OverScrollIndicatorThirdBinding implements ViewBinding {
    public final OverScrollIndicatorView indicatorView;
    public final ImageViewBinding loadingIndicator;
    public final OverScrollHorizontalRecyclerView recyclerView;
    public final LinearLayout root;

    public OverScrollIndicatorThirdBinding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollIndicatorView indicatorView, OverScrollHorizontalRecyclerView recyclerView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
