package app.binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the AI skill manager: back and add buttons, the skill list, the scope tabs and the title.
 * AiSkillsDialogFragment looks the views up itself.
 */
public final class AiSkillsDialogBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView backButton;
    public final ImageView addButton;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    /** Shown when the scope has no skills; the dialog's own lookups do not pass it, so it is found here. */
    public final TextView emptyView;

    public AiSkillsDialogBinding(CoordinatorLayout root, ImageView backButton, ImageView addButton, RecyclerView recyclerView, TabLayout tabLayout, TextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.emptyView = root.findViewById(com.norrenex.app.R.id.emptyView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
