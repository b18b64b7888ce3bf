/*
 * Holds a horizontal over-scroll RecyclerView and a nested loading-indicator binding under a
 * LinearLayout root. Everything comes in through the constructor, with no lookup here, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;

import ui.binding.ImageViewBinding;

public final class OverScrollRowBinding implements ViewBinding {
    public final ImageViewBinding loadingIndicator;
    public final OverScrollHorizontalRecyclerView recyclerView;
    public final LinearLayout root;

    public OverScrollRowBinding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollHorizontalRecyclerView recyclerView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
