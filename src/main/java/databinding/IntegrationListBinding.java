/*
 * Holds the sheet's root, list and divider as final fields fixed at construction, and getRoot
 * returns the root.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the integrations list sheet. IntegrationListFragment looks them up and builds this in createBinding.
 */
public final class IntegrationListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final View divider;
    /**
     * Set from the same argument as root, so both names reach one layout.
     */
    public final CoordinatorLayout rootView;

    public IntegrationListBinding(CoordinatorLayout root, RecyclerView recyclerView, View divider) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.rootView = root;
    }

    /**
     * Final and returns root, so rootView would give the same object.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
