/*
 * Holds the dialog's root layout, two buttons and text view as final fields that the public
 * constructor sets once, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the sign-in agreement dialog: its text with the agreement links, and the cancel and
 * confirm buttons.
 */
public final class SubscribeDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView contentText;

    /**
     * Stores the given references unchanged, with no lookup or null check, so the caller finds the
     * views first.
     */
    public SubscribeDialogBinding(ConstraintLayout root, AppCompatButton cancelButton, AppCompatButton confirmButton, TextView contentText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    /**
     * Final and returns root, typed as View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
