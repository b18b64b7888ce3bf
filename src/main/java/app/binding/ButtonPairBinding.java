/*
 * Holds the views of a two-button row with a label and an icon. There is no bind or inflate, so
 * callers must find all five views themselves and pass them to the constructor; getRoot returns
 * the ConstraintLayout given as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView labelText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public ButtonPairBinding(ConstraintLayout root, AppCompatButton primaryButton, ImageView iconView, AppCompatButton secondaryButton, TextView labelText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
