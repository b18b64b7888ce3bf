package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the account merge confirmation: the three explanation sections, the input where the
 * keyword is typed with its clear button, and the bottom bar with the confirm action.
 */
public final class FragmentZalroTecConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bottomActionBar;
    public final AppCompatEditText confirmInput;
    public final ImageView confirmInputClear;
    public final TextView section1Text;
    public final TextView section2Text;
    public final TextView section3Text;

    public FragmentZalroTecConfirmBinding(ConstraintLayout rootView, ConstraintLayout bottomActionBar, AppCompatEditText confirmInput, ImageView confirmInputClear, TextView section1Text, TextView section2Text, TextView section3Text) {
        this.rootView = rootView;
        this.bottomActionBar = bottomActionBar;
        this.confirmInput = confirmInput;
        this.confirmInputClear = confirmInputClear;
        this.section1Text = section1Text;
        this.section2Text = section2Text;
        this.section3Text = section3Text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
