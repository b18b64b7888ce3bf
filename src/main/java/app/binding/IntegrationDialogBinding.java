/*
 * Holds the sheet's views as final fields set once by the constructor, so the fragment reads them
 * without more lookups; getRoot returns the CoordinatorLayout at the top of that hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the SiYuan bind sheet. IntegrationDialogFragment looks them up and builds this in createBinding.
 */
public final class IntegrationDialogBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout confirmButton;
    public final ImageView closeButton;
    public final TextView messageText;
    public final View hintView;
    public final View divider;

    /**
     * Stores each argument as given and checks none for null; hintView and divider are typed only
     * as View, so any view fits them.
     */
    public IntegrationDialogBinding(CoordinatorLayout root, ConstraintLayout confirmButton, ImageView closeButton, TextView messageText, View hintView, View divider) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.hintView = hintView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
