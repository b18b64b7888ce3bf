/*
 * Carries the import-result sheet's eight views as public final fields, set once in the
 * constructor's parameter order. The CoordinatorLayout is returned as the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the import-result notes sheet. ImportListFragment looks them up and builds this in createBinding.
 */
public final class ImportListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyTitle;
    public final TextView emptyDescription;
    public final TextView actionButton;
    public final TextView titleText;

    /**
     * No arguments are checked, so a null is stored as given and fails only when a caller uses
     * that field. Five parameters share the TextView type, so swapping two of them in a call still
     * compiles but binds the wrong views.
     */
    public ImportListBinding(CoordinatorLayout root, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyTitle, TextView emptyDescription, TextView actionButton, TextView titleText) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyTitle = emptyTitle;
        this.emptyDescription = emptyDescription;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
