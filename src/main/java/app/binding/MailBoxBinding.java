/*
 * Keeps the sheet's views as final fields filled by a single constructor call; no lookup or null
 * check happens here, and getRoot returns the top CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sheet that creates a mail-in address. MailBoxFragment looks them up and builds this in createBinding.
 */
public final class MailBoxBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout reservationNameRoot;
    public final ConstraintLayout submitRoot;
    public final EditText editText;
    public final ImageView closeButton;
    public final TextView handleText;
    public final TextView titleText;

    /**
     * Pairs of parameters share a type (reservationNameRoot and submitRoot, handleText and
     * titleText), so the caller's argument order alone decides which view lands in which field.
     */
    public MailBoxBinding(CoordinatorLayout root, ConstraintLayout reservationNameRoot, ConstraintLayout submitRoot, EditText editText, ImageView closeButton, TextView handleText, TextView titleText) {
        this.root = root;
        this.reservationNameRoot = reservationNameRoot;
        this.submitRoot = submitRoot;
        this.editText = editText;
        this.closeButton = closeButton;
        this.handleText = handleText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // Returns root, not either ConstraintLayout inside it.
        return root;
    }
}
