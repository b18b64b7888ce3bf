/*
 * Keeps the subscription sources sheet's five views as final fields, set once from the
 * constructor, and returns the coordinator layout as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the subscription sources sheet: the back button and title of its top bar, and the list.
 */
public final class SubSourceListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * Typed only as View and passed last, after the title; nothing here checks that it actually
     * contains backButton or titleView.
     */
    public final View topBar;

    public SubSourceListBinding(CoordinatorLayout root, ImageView backButton, RecyclerView recyclerView, TextView titleView, View topBar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topBar = topBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
