package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The save-share prompt (dialog_save_share), AuthDialog's kind 1, bound by ActionDispatcher kind 4.
 * The content group holds the six action buttons; the result group holds the animation, the title
 * and the message that the success and failure paths fill in. The screens read some views under
 * more than one name, and each name here is the same view.
 */
public final class LoginDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton firstActionButton;
    public final ImageButton secondActionButton;
    public final ImageButton firstToastButton;
    public final TextView secondToastButton;
    public final TextView thirdToastButton;
    public final TextView fourthToastButton;
    public final Group contentGroup;
    public final Group resultGroup;
    public final LottieAnimationView resultAnimation;
    public final LottieAnimationView image;
    public final View promptView;
    public final Space spacer;
    public final TextView titleText;
    public final TextView title;
    public final TextView promptText;
    public final TextView messageText;
    public final TextView message;
    public final TextView actionText;

    public LoginDialogBinding(ConstraintLayout root, ImageButton firstActionButton, ImageButton secondActionButton,
                              ImageButton firstToastButton, Group contentGroup, LottieAnimationView resultAnimation,
                              Space spacer, TextView titleText, TextView messageText, TextView secondToastButton,
                              TextView thirdToastButton, TextView fourthToastButton) {
        this.root = root;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.firstToastButton = firstToastButton;
        this.secondToastButton = secondToastButton;
        this.thirdToastButton = thirdToastButton;
        this.fourthToastButton = fourthToastButton;
        this.contentGroup = contentGroup;
        // The result group is looked up but not passed in by the binder (save_share_group_2).
        this.resultGroup = root.findViewById(2131362366);
        this.resultAnimation = resultAnimation;
        this.image = resultAnimation;
        this.promptView = resultAnimation;
        this.spacer = spacer;
        this.titleText = titleText;
        this.title = titleText;
        this.promptText = titleText;
        this.messageText = messageText;
        this.message = messageText;
        this.actionText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
