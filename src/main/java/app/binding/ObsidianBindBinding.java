/*
 * Holds the eight views of the bind sheet as final fields, each stored exactly as passed, and
 * returns the coordinator layout as the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the Obsidian bind sheet. ObsidianBindFragment looks them up and builds this in createBinding.
 */
public final class ObsidianBindBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout actionContainer;
    public final TextView contentText;
    public final ImageView closeButton;
    public final TextView copyButton;
    public final TextView actionText;
    /**
     * Typed as plain View, as is divider below, so these two accept any view, and this class gives
     * them no behaviour of its own.
     */
    public final View topSpacer;
    public final View divider;

    /**
     * Arguments follow field order; contentText, copyButton and actionText are all TextView, so
     * swapping any two of them still compiles.
     */
    public ObsidianBindBinding(CoordinatorLayout root, ConstraintLayout actionContainer, TextView contentText, ImageView closeButton, TextView copyButton, TextView actionText, View topSpacer, View divider) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.contentText = contentText;
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.actionText = actionText;
        this.topSpacer = topSpacer;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
