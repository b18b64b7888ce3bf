package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.account.view.VerificationCodeView;

/**
 * Binds the code step (fragment_verify_code_input): the code boxes, the countdown with its
 * seconds, the resend button and the close button. VerificationCodeFragment looks the views up
 * itself and passes them in.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeView;
    public final LinearLayout countdownContainer;
    public final TextView countdownText;
    public final TextView resendButton;
    public final VerificationCodeView codeView;

    public FragmentVerificationCodeBinding(ConstraintLayout root, ImageView closeView, LinearLayout countdownContainer, TextView countdownText, TextView resendButton, VerificationCodeView codeView) {
        this.root = root;
        this.closeView = closeView;
        this.countdownContainer = countdownContainer;
        this.countdownText = countdownText;
        this.resendButton = resendButton;
        this.codeView = codeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
