package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the phone number step (fragment_phone_input): the number field, the button that asks for
 * a code, the close button and the title lines. PhoneInputFragment looks the views up itself and
 * passes them in.
 */
public final class FragmentPhoneInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView getCodeView;
    public final AppCompatEditText editText;
    public final ImageView closeView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FragmentPhoneInputBinding(ConstraintLayout root, CardView getCodeView, AppCompatEditText editText, ImageView closeView, TextView subtitleView, TextView titleView) {
        this.root = root;
        this.getCodeView = getCodeView;
        this.editText = editText;
        this.closeView = closeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
