/*
 * Holds the curation module's views as public final fields fixed at construction. The header is
 * kept as a nested binding object next to the indicator and the horizontal list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

/**
 * Binds the today's curation module: its header, the over-scroll indicator and the horizontal
 * list of cards.
 */
public final class FragmentTodayCurationModuleBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * This field is a binding object rather than a view, so its views are reached through that
     * binding's own fields.
     */
    public final ImageViewBinding loadingIndicator;
    public final OverScrollIndicatorView indicatorView;
    public final OverScrollHorizontalRecyclerView recyclerView;

    public FragmentTodayCurationModuleBinding(LinearLayout root, ImageViewBinding loadingIndicator, OverScrollIndicatorView indicatorView, OverScrollHorizontalRecyclerView recyclerView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout passed to the constructor; no lookup happens here.
        return root;
    }
}
