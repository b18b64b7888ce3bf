package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;

/**
 * Binds the answer-entry module of a space: the horizontal list of entries. app.space.BindingInflater
 * inflates the layout and checks that the pull indicator is there too.
 */
public final class FragmentAnswerEntryModuleBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final OverScrollHorizontalRecyclerView recyclerView;

    public FragmentAnswerEntryModuleBinding(CoordinatorLayout rootView, OverScrollHorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
