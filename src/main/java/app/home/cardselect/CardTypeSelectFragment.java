/*
 * Shows a dialog with one checkable row per CardType so the user can edit a copy of the caller's
 * selection. createBinding inflates the layout and requires each named view to be present.
 * initViews then builds the rows, each wired to an ActionClickHandler of kind 0 that toggles its
 * type in initialTypes. The confirm view copies initialTypes into the caller's list and calls
 * onSelectionChanged before closing, while the other view closes without writing back.
 */
package app.home.cardselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ui.base.BaseBindingDialogFragment;

import com.norrenex.app.R;
import com.norrenex.app.model.list_option.CardType;

import databinding.FragmentCardTypeSelectBinding;
import app.binding.RecyclerRefreshBinding;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.util.UiHelpers;

public final class CardTypeSelectFragment extends BaseBindingDialogFragment {
    // Working copy edited in the dialog; written back to selectedTypes on confirm
    public final ArrayList<CardType> initialTypes;
    public final kotlin.jvm.functions.Function0 onSelectionChanged;
    /**
     * The caller's own list, not a copy, so the confirm handler's clear and addAll change it in
     * place; a caller list [A] edited to [A, B] becomes [A, B] for the caller.
     */
    public final ArrayList<CardType> selectedTypes;

    public CardTypeSelectFragment(ArrayList<CardType> sourceCheckedTypes, kotlin.jvm.functions.Function0 onSelectionChanged) {
        super();
        this.selectedTypes = sourceCheckedTypes;
        this.onSelectionChanged = onSelectionChanged;
        // Copied so that toggles leave the caller's list untouched if the dialog is closed without
        // confirming.
        this.initialTypes = new ArrayList<>(sourceCheckedTypes);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_card_type_select, (ViewGroup) null, false);
        // missingId always names the view being checked next, so when a lookup returns null the
        // exception below reports the first missing one.
        int missingId = R.id.bottom_panel;
        if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.bottom_panel)) != null) {
            missingId = R.id.btn_reset;
            if (((CardView) UiHelpers.findViewByIdRecursive(inflate, R.id.btn_reset)) != null) {
                missingId = R.id.iv_toggle_all;
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.iv_toggle_all);
                if (imageView != null) {
                    missingId = R.id.iv_toggle_all_tip;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.iv_toggle_all_tip)) != null) {
                        missingId = R.id.row_all;
                        View rowAll = UiHelpers.findViewByIdRecursive(inflate, R.id.row_all);
                        if (rowAll != null) {
                            // Bind results are discarded; only the root, the toggle image, the row
                            // container and the switch text go into the returned binding.
                            RecyclerRefreshBinding.bind(rowAll);
                            missingId = R.id.row_all_tip;
                            View rowAllTip = UiHelpers.findViewByIdRecursive(inflate, R.id.row_all_tip);
                            if (rowAllTip != null) {
                                RecyclerRefreshBinding.bind(rowAllTip);
                                missingId = R.id.row_group_container;
                                LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.row_group_container);
                                if (linearLayout != null) {
                                    missingId = R.id.switch_card_content;
                                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.switch_card_content);
                                    if (textView != null) {
                                        missingId = R.id.switch_card_content_tip;
                                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.switch_card_content_tip)) != null) {
                                            return new FragmentCardTypeSelectBinding((CoordinatorLayout) inflate, imageView, linearLayout, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        FragmentCardTypeSelectBinding selectBinding = (FragmentCardTypeSelectBinding) this.binding;
        // Clears existing rows so a repeated call does not add each type twice.
        selectBinding.rowGroupContainer.removeAllViews();
        Iterator<CardType> it = CardType.getEntries().iterator();
        while (it.hasNext()) {
            CardType next = it.next();
            LayoutInflater layoutInflater = getLayoutInflater();
            FragmentCardTypeSelectBinding parentBinding = (FragmentCardTypeSelectBinding) this.binding;
            ViewGroup container = parentBinding.rowGroupContainer;
            // Inflated with the container as parent for layout params but not attached, then added
            // by hand on the next line.
            View inflate = layoutInflater.inflate(R.layout.layout_fragment_card_type_select_item, container, false);
            container.addView(inflate);
            RecyclerRefreshBinding itemBinding = RecyclerRefreshBinding.bind(inflate);
            ((TextView) itemBinding.secondView).setText(next.getDisplayName());
            ((ImageView) itemBinding.firstView).setImageResource(this.initialTypes.contains(next) ? R.drawable.ic_check_h : R.drawable.ic_check);
            ConstraintLayout root = (ConstraintLayout) itemBinding.rootView;
            // Passes the fragment, this type and the row binding, the order kind 0 casts them in.
            UiHelpers.setThrottledClickListener(root, new ActionClickHandler(this, next, itemBinding, 0));
        }
        FragmentCardTypeSelectBinding confirmBinding = (FragmentCardTypeSelectBinding) this.binding;
        // switchCardContent confirms with kind 0, and ivToggleAll closes without saving with kind
        // 1.
        UiHelpers.setThrottledClickListener(confirmBinding.switchCardContent, new SelectionClickHandler(this, 0));
        FragmentCardTypeSelectBinding closeBinding = (FragmentCardTypeSelectBinding) this.binding;
        UiHelpers.setThrottledClickListener(closeBinding.ivToggleAll, new SelectionClickHandler(this, 1));
    }
}
