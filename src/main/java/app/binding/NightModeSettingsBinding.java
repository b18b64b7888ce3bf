package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the appearance screen: the follow-system row and its switch, the light and dark rows with
 * their ticks (shown in the card while the system is not followed), and the back button.
 * NightModeBindingInflater looks the views up and passes them in.
 */
public final class NightModeSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView actionButton;
    public final ImageView followSystemSwitch;
    public final ImageView lightModeCheck;
    public final ImageView nightModeCheck;
    public final LinearLayout backButton;
    public final LinearLayout lightModeItem;
    public final LinearLayout nightModeItem;
    public final MaterialCardView manualModeCard;
    public final TextView manualModeLabel;

    public NightModeSettingsBinding(ConstraintLayout root, ImageView actionButton, ImageView followSystemSwitch, ImageView lightModeCheck, ImageView nightModeCheck, LinearLayout backButton, LinearLayout lightModeItem, LinearLayout nightModeItem, MaterialCardView manualModeCard, TextView manualModeLabel) {
        this.root = root;
        this.actionButton = actionButton;
        this.followSystemSwitch = followSystemSwitch;
        this.lightModeCheck = lightModeCheck;
        this.nightModeCheck = nightModeCheck;
        this.backButton = backButton;
        this.lightModeItem = lightModeItem;
        this.nightModeItem = nightModeItem;
        this.manualModeCard = manualModeCard;
        this.manualModeLabel = manualModeLabel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
