/*
 * Holds the five views of a confirmation dialog as final fields set once in the constructor: the
 * root layout, the title and message texts, and the negative and positive buttons. getRoot hands
 * the root layout to ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the confirmation dialog: its title and message, and the negative and positive buttons.
 */
public final class AuthDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Does no lookup and no null check, so whoever builds it must pass views that were already
     * found, in this parameter order.
     */
    public AuthDialogBinding(ConstraintLayout root, AppCompatButton negativeButton, AppCompatButton positiveButton, TextView messageText, TextView titleText) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
