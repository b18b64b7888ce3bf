package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the link binding sheet: the link input, the guide and action texts, the button that opens
 * the link page, the bind button, the close button and the mask shown while binding.
 */
public final class LinkDialogBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout rootLayout;
    public final EditText linkInput;
    public final ImageView closeButton;
    public final LinearLayout openLinkLayout;
    public final TextView actionText;
    public final TextView guideText;
    public final View bindButton;
    public final View maskView;

    public LinkDialogBinding(CoordinatorLayout root, ConstraintLayout rootLayout, EditText linkInput, ImageView closeButton, LinearLayout openLinkLayout, TextView actionText, TextView guideText, View bindButton, View maskView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.linkInput = linkInput;
        this.closeButton = closeButton;
        this.openLinkLayout = openLinkLayout;
        this.actionText = actionText;
        this.guideText = guideText;
        this.bindButton = bindButton;
        this.maskView = maskView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
