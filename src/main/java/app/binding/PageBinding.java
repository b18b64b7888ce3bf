/*
 * Inflates the page layout and binds its four included sections by nesting other bindings: the
 * toolbar section through RecyclerRefreshBinding.bindRecyclerRow, the content through
 * MultiPanelCardBinding.bind, the header card through CardItemBinding.bind and the header action
 * bar through ActionBarBinding.bind. The sections are looked up in that order, and the first
 * missing one ends in a NullPointerException that names it. The constructor stores the last three
 * bindings twice, under their own names and under the names the list screens use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class PageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerRefreshBinding toolbar;
    public final ActionBarBinding headerBinding;
    public final MultiPanelCardBinding contentBinding;
    public final CardItemBinding cardBinding;
    // The included layouts under the names that the list screens read.
    public final MultiPanelCardBinding layoutBottomSelectionBar;
    public final CardItemBinding layoutEmpty;
    public final ActionBarBinding layoutToolbar;

    public PageBinding(ConstraintLayout root, RecyclerRefreshBinding toolbar, MultiPanelCardBinding contentBinding, CardItemBinding cardBinding, ActionBarBinding headerBinding) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentBinding = contentBinding;
        this.cardBinding = cardBinding;
        this.headerBinding = headerBinding;
        this.layoutBottomSelectionBar = contentBinding;
        this.layoutEmpty = cardBinding;
        this.layoutToolbar = headerBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below, before any lookup, so if a lookup then
        // fails, the view has already been added to parent.
        View view = inflater.inflate(R.layout.page_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // i always holds the ID of the lookup in progress, so the throw after the nested ifs names
        // the section that was null. Example: toolbar and page_content are found but page_header
        // is not, so i is R.id.page_header when the code falls through.
        int i = R.id.toolbar;
        View toolbarView = UiHelpers.findViewByIdRecursive(view, R.id.toolbar);
        if (toolbarView != null) {
            // Each nested bind runs its own required-view checks and can throw before the next
            // section is looked up.
            RecyclerRefreshBinding toolbar = RecyclerRefreshBinding.bindRecyclerRow(toolbarView);
            i = R.id.page_content;
            View contentView = UiHelpers.findViewByIdRecursive(view, R.id.page_content);
            if (contentView != null) {
                MultiPanelCardBinding contentBinding = MultiPanelCardBinding.bind(contentView);
                i = R.id.page_header;
                View cardView = UiHelpers.findViewByIdRecursive(view, R.id.page_header);
                if (cardView != null) {
                    CardItemBinding cardBinding = CardItemBinding.bind(cardView);
                    i = R.id.page_header_action_bar;
                    View actionBarView = UiHelpers.findViewByIdRecursive(view, R.id.page_header_action_bar);
                    if (actionBarView != null) {
                        ActionBarBinding headerBinding = ActionBarBinding.bind(actionBarView);
                        return new PageBinding(
                                (ConstraintLayout) view,
                                toolbar,
                                contentBinding,
                                cardBinding,
                                headerBinding
                        );
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
