package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sheet that edits the notes read from the reading app. NoteEditFragment looks them up and builds this in createBinding.
 */
public final class NoteEditBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout confirmButton;
    public final EditText contentInput;
    public final TextView titleText;

    public NoteEditBinding(CoordinatorLayout root, ConstraintLayout confirmButton, EditText contentInput, TextView titleText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentInput = contentInput;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
