/*
 * Keeps a LinearLayout root, a horizontal over-scroll RecyclerView and a nested loading-indicator
 * binding, all passed in by the caller. Nothing is looked up here, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;

import ui.binding.ImageViewBinding;

public final class OverScrollRowV2Binding implements ViewBinding {
    public final ImageViewBinding loadingIndicator;
    public final OverScrollHorizontalRecyclerView recyclerView;
    public final LinearLayout root;

    public OverScrollRowV2Binding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollHorizontalRecyclerView recyclerView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
