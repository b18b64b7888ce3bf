/*
 * Holds the collections list's five views as public final fields that are set once by the
 * constructor. The ConstraintLayout is the root that getRoot hands to the host.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the collections list: its action bar, the empty-state card, the list and its pull-to-refresh. ContainerListBindingInflater builds it.
 */
public final class FragmentContainerListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarBinding layoutToolbar;
    public final CardItemBinding layoutEmpty;
    public final RecyclerView rv;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentContainerListBinding(ConstraintLayout root, ActionBarBinding layoutToolbar, CardItemBinding layoutEmpty, RecyclerView rv, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.layoutEmpty = layoutEmpty;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates fragment_container_list through the list's own inflater (ContainerListBindingInflater). */
    public static FragmentContainerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the shared inflater instance and casts its result, so a ClassCastException
        // follows if that instance returns another type. attachToParent is passed through
        // unchanged, so whether the view joins parent is decided there.
        return (FragmentContainerListBinding) app.collection.ContainerListBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
