package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the account settings screen (the phone and WeChat rows with their values, the log-out
 * line and the back button). AccountSettingsFragment looks the views up and passes them in.
 */
public final class AccountSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout phoneLayout;
    public final ConstraintLayout wxLayout;
    public final ImageView backButton;
    public final TextView logoutText;
    public final TextView phoneText;
    public final TextView wxNameText;

    public AccountSettingsBinding(ConstraintLayout root, ConstraintLayout phoneLayout, ConstraintLayout wxLayout, ImageView backButton, TextView logoutText, TextView phoneText, TextView wxNameText) {
        this.root = root;
        this.phoneLayout = phoneLayout;
        this.wxLayout = wxLayout;
        this.backButton = backButton;
        this.logoutText = logoutText;
        this.phoneText = phoneText;
        this.wxNameText = wxNameText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
