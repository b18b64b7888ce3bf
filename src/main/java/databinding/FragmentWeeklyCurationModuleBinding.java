package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;
import ui.binding.ImageViewBinding;

/**
 * Binds the weekly-curation module of a space: its header, the horizontal list and the pull
 * indicator at its end. WeeklyCurationModuleInflater looks the views up and passes them in.
 */
public final class FragmentWeeklyCurationModuleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageViewBinding stateView;
    public final OverScrollIndicatorView progressView;
    public final OverScrollHorizontalRecyclerView recyclerView;

    public FragmentWeeklyCurationModuleBinding(LinearLayout rootView, ImageViewBinding stateView, OverScrollIndicatorView progressView, OverScrollHorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.stateView = stateView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
