package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.StateBinding;
import app.binding.ToolbarBinding;

/**
 * Views of the subscriptions list: its state view, toolbar, list and pull-to-refresh. SubListBindingInflater builds it.
 */
public final class FragmentSubListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final StateBinding state;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentSubListBinding(ConstraintLayout root, StateBinding state, ToolbarBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.state = state;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
