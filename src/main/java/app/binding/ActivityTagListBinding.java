/*
 * Gathers one list screen's views: the root, the empty-state card and toolbar as nested bindings,
 * the list, and its pull-to-refresh layout. The fields are set once in the constructor and never
 * change, and getRoot hands back the root, so a screen using this binding attaches the whole
 * layout through that one view.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of its layout, in the order that its inflater hands them to the constructor.
 */
public final class ActivityTagListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardItemBinding layoutEmpty;
    public final ActionBarBinding layoutToolbar;
    public final RecyclerView rv;
    public final SwipeRefreshLayout refreshLayout;

    public ActivityTagListBinding(ConstraintLayout root, CardItemBinding layoutEmpty, ActionBarBinding layoutToolbar, RecyclerView rv, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.layoutEmpty = layoutEmpty;
        this.layoutToolbar = layoutToolbar;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not a view of either nested
     * binding.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
