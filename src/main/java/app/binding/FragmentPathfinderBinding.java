package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the pathfinder list (fragment_pathfinder): the toolbar over the grid of authors.
 * PathfinderBindingInflater looks the views up and passes them in; PathfinderListFragment reads
 * the toolbar and the grid as toolbar and mainList.
 */
public final class FragmentPathfinderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarBinding toolbar;
    public final RecyclerView recyclerView;

    public FragmentPathfinderBinding(ConstraintLayout root, ActionBarBinding toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
