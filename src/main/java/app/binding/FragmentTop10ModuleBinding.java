package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;
import ui.binding.ImageViewBinding;

/**
 * Binds the top-10 module of a space: its header, the horizontal list and the pull indicator at
 * its end. Top10ModuleBindingInflater looks the views up and passes them in.
 */
public final class FragmentTop10ModuleBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageViewBinding header;
    public final OverScrollIndicatorView progressView;
    public final OverScrollHorizontalRecyclerView recyclerView;

    public FragmentTop10ModuleBinding(LinearLayout root, ImageViewBinding header, OverScrollIndicatorView progressView, OverScrollHorizontalRecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
