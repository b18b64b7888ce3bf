/*
 * Keeps a horizontal over-scroll RecyclerView, the indicator view that goes with it and a nested
 * loading-indicator binding under one LinearLayout root. All four come from the caller through the
 * constructor with no lookup or checks here, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

public final class OverScrollIndicatorBinding implements ViewBinding {
    public final OverScrollIndicatorView indicatorView;
    public final ImageViewBinding loadingIndicator;
    public final OverScrollHorizontalRecyclerView recyclerView;
    public final LinearLayout root;

    public OverScrollIndicatorBinding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollIndicatorView indicatorView, OverScrollHorizontalRecyclerView recyclerView) {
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
