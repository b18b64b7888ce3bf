package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the delete-account screen: the field for the confirmation word, the confirm button, the
 * back button and the spacer that dims. DeleteAccountBindingFactory looks the views up and passes
 * them in.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout confirmButton;
    public final AppCompatEditText confirmInput;
    public final ImageView backButton;
    public final View vDimSpacer;

    public FragmentDeleteAccountBinding(ConstraintLayout root, ConstraintLayout confirmButton, AppCompatEditText confirmInput, ImageView backButton, View vDimSpacer) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.confirmInput = confirmInput;
        this.backButton = backButton;
        this.vDimSpacer = vDimSpacer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
