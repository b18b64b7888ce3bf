package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A collection inside a collection (fragment_subset): its list with pull-to-refresh, the empty or
 * error state and the top bar. ui.subset.SubsetBindingInflater builds it.
 */
public final class FragmentSubsetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerRefreshBinding layoutList;
    public final CardItemBinding layoutEmpty;
    public final ActionBarBinding layoutToolbar;

    public FragmentSubsetBinding(ConstraintLayout root, RecyclerRefreshBinding layoutList, CardItemBinding layoutEmpty,
            ActionBarBinding layoutToolbar) {
        this.root = root;
        this.layoutList = layoutList;
        this.layoutEmpty = layoutEmpty;
        this.layoutToolbar = layoutToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
