/*
 * Holds a horizontal over-scroll RecyclerView, its over-scroll indicator view and a nested
 * loading-indicator binding under a LinearLayout root. There is no bind or inflate, so the caller
 * finds these views and passes them to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

public final class OverScrollIndicatorAltBinding implements ViewBinding {
    public final OverScrollIndicatorView indicatorView;
    public final ImageViewBinding loadingIndicator;
    public final OverScrollHorizontalRecyclerView recyclerView;
    public final LinearLayout root;

    public OverScrollIndicatorAltBinding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollIndicatorView indicatorView, OverScrollHorizontalRecyclerView recyclerView) {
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
