/*
 * Holds the views of the finished-tasks sheet as final fields: the coordinator root, the
 * empty-state layout with its title, description and action text, the progress bar and the task
 * list.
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
 * Views of the completed import tasks sheet. ContentListFragment looks them up and builds this in createBinding.
 */
public final class ContentItemBinder implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView taskList;
    public final TextView emptyTitle;
    public final TextView emptyDescription;
    public final TextView actionText;

    /**
     * Assigns each argument unchanged with no null check, so callers must pass views already
     * looked up, in this parameter order.
     */
    public ContentItemBinder(CoordinatorLayout root, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView taskList, TextView emptyTitle, TextView emptyDescription, TextView actionText) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.taskList = taskList;
        this.emptyTitle = emptyTitle;
        this.emptyDescription = emptyDescription;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
