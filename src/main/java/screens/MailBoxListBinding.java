package screens;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the mail-in address list sheet. MailBoxListFragment looks them up and builds this in createBinding.
 */
public final class MailBoxListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final TextView headerText;
    public final View topLine;
    /** The list again, under the short name that the list's loader reads it by. */
    public final RecyclerView b;

    public MailBoxListBinding(CoordinatorLayout root, RecyclerView recyclerView, TextView headerText, View topLine) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.topLine = topLine;
        this.b = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
