/*
 * Wraps an action bar layout's views in one ViewBinding object. bind looks up nine required IDs in
 * a fixed order, stops at the first one not found and throws a NullPointerException carrying that
 * ID's resource name. When all nine are found it builds the binding, then fills the four
 * select-mode fields with plain findViewById, leaving them null where they are absent. The
 * constructor copies the four icons and the title into alias fields, so each alias and its
 * original name refer to the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class ActionBarBinding implements ViewBinding {
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final FrameLayout root;
    // The same views under the names that the content lists read: the back button (iconFirst),
    // the extra button beside it (iconSecond), the two right-hand buttons (iconThird, iconFourth)
    // and the title.
    public final ImageView back;
    public final ImageView actionButton;
    public final ImageView extra;
    public final ImageView extraButton;
    public final ImageView startIcon;
    public final ImageView searchButton;
    public final ImageView endIcon;
    public final ImageView settingButton;
    public final TextView titleView;
    // The lists' select mode (BaseContentListFragment2): the normal row, and the row shown instead
    // of it with select-all and cancel. Null in an action bar whose layout doesn't carry them.
    public LinearLayout toolbarContent;
    public LinearLayout selectionBar;
    public TextView tvSelectAll;
    public TextView btnCancelSelect;

    public ActionBarBinding(FrameLayout root, ImageView iconFirst, ImageView iconSecond,
                             ImageView iconThird, ImageView iconFourth, LinearLayout leftRow, LinearLayout rightRow,
                             TextView titleText, TextView subtitleText, View divider) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        // Chained assignment: both fields get the same ImageView, so a listener set through back
        // also applies to actionButton, because they are one view.
        this.back = this.actionButton = iconFirst;
        this.extra = this.extraButton = iconSecond;
        this.startIcon = this.searchButton = iconThird;
        this.endIcon = this.settingButton = iconFourth;
        this.titleView = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Expects rootView to be the layout's FrameLayout root, since it is cast to FrameLayout in the
     * constructor call; any other root type fails with a ClassCastException, and only after all
     * nine lookups have succeeded.
     */
    public static ActionBarBinding bind(View rootView) {
        // Each missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            // id is set before every lookup, so after a break it still holds the ID of the view
            // that was null. Example: if icon_third is missing, the first two lookups succeed, id
            // becomes R.id.icon_third, the break leaves the block and the message names that ID.
            id = R.id.icon_first;
            ImageView iconFirst = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.icon_fourth;
            ImageView iconFourth = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.leftRow;
            LinearLayout leftRow = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = R.id.rightRow;
            LinearLayout rightRow = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = R.id.actionTitleText;
            TextView titleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.actionSubtitleText;
            TextView subtitleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = UiHelpers.findViewByIdRecursive(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            ActionBarBinding binding = new ActionBarBinding((FrameLayout) rootView, iconFirst, iconSecond, iconThird,
                    iconFourth, leftRow, rightRow, titleText, subtitleText, viewDivider);
            // These four views are optional: they use the root's own findViewById, not the
            // recursive helper, and are never checked, so a layout without the select-mode rows
            // gives null fields rather than an exception.
            binding.toolbarContent = rootView.findViewById(R.id.toolbar_content);
            binding.selectionBar = rootView.findViewById(R.id.selection_bar);
            binding.tvSelectAll = rootView.findViewById(R.id.tv_select_all);
            binding.btnCancelSelect = rootView.findViewById(R.id.btn_cancel_select);
            return binding;
        }
        // Reached only through a break. getResourceName turns the integer ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
