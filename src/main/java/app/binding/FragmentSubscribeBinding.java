/*
 * Inflates fragment_sub_list and binds its four required child views, failing fast when any of
 * them is absent. inflate always inflates detached, adds the view to parent itself only when
 * asked, and then hands it to bind. bind nests its lookups so that the first missing id ends the
 * chain.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

/**
 * The subscriptions list (fragment_sub_list): its top bar, the empty or error state, the list and
 * its pull-to-refresh. SubListFragment inflates it.
 */
public final class FragmentSubscribeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarBinding layoutToolbar;
    public final CardItemBinding layoutEmpty;
    public final RecyclerView rv;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentSubscribeBinding(ConstraintLayout root, ActionBarBinding layoutToolbar, CardItemBinding layoutEmpty,
            RecyclerView rv, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.layoutEmpty = layoutEmpty;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind casts to
        // ConstraintLayout; with true, inflate would return parent instead. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSubscribeBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed check it still holds the missing
        // id. For example, a null rv leaves id equal to R.id.rv for the message.
        int id = R.id.action_bar_view;
        View toolbar = UiHelpers.findChildViewById(view, id);
        if (toolbar != null) {
            // The state card is found under include_action_bar and is bound as a CardItemBinding,
            // while the toolbar comes from action_bar_view.
            id = R.id.include_action_bar;
            View state = UiHelpers.findChildViewById(view, id);
            if (state != null) {
                id = R.id.rv;
                RecyclerView rv = (RecyclerView) UiHelpers.findChildViewById(view, id);
                if (rv != null) {
                    id = R.id.refresh_layout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) UiHelpers.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        return new FragmentSubscribeBinding((ConstraintLayout) view, ActionBarBinding.bind(toolbar),
                                CardItemBinding.bind(state), rv, refreshLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the int id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
