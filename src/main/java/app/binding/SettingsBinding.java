/*
 * Gathers the settings screen's fourteen views into final fields, each stored as passed, and
 * returns the constraint layout root from getRoot. The declared type, not the name, tells what
 * each view is: privacyLayout, thirdPartyLayout and nightModeItem are TextView instances, not
 * containers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the settings screen: its rows (account, appearance, notifications, the third-party SDKs,
 * privacy, community, about, log out), their separators, the back button and the version.
 * SettingsFragment looks the views up and passes them in.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout logoutLayout;
    public final ConstraintLayout aboutLayout;
    /**
     * The three separators are plain View objects with no behaviour here; only their place in the
     * argument list tells first, second and third apart.
     */
    public final View separatorFirst;
    public final View separatorSecond;
    public final View separatorThird;
    public final ImageView backButton;
    /**
     * An ImageView, while communityIcon below is a TextView; callers use image methods on this one
     * and text methods on that one.
     */
    public final ImageView communityLabel;
    public final TextView communityIcon;
    public final TextView privacyLayout;
    public final TextView thirdPartyLayout;
    public final TextView nightModeItem;
    public final TextView versionText;

    /**
     * Five TextView arguments come last in a row, communityIcon through versionText, so order
     * alone keeps them apart.
     */
    public SettingsBinding(ConstraintLayout root, ConstraintLayout containerLayout, ConstraintLayout logoutLayout, ConstraintLayout aboutLayout, View separatorFirst, View separatorSecond, View separatorThird, ImageView backButton, ImageView communityLabel, TextView communityIcon, TextView privacyLayout, TextView thirdPartyLayout, TextView nightModeItem, TextView versionText) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.logoutLayout = logoutLayout;
        this.aboutLayout = aboutLayout;
        this.separatorFirst = separatorFirst;
        this.separatorSecond = separatorSecond;
        this.separatorThird = separatorThird;
        this.backButton = backButton;
        this.communityLabel = communityLabel;
        this.communityIcon = communityIcon;
        this.privacyLayout = privacyLayout;
        this.thirdPartyLayout = thirdPartyLayout;
        this.nightModeItem = nightModeItem;
        this.versionText = versionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
