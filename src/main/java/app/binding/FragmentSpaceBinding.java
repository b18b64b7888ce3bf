package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a space's page (fragment_space): its cover and header images, the toolbar, the scrolling
 * column (contentLayout), the column that holds the space's modules in containers tagged with their
 * ids (tagContainer) and the footnote. SpaceBindingFactory looks the views up and passes them in.
 */
public final class FragmentSpaceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cardView;
    public final ImageView coverImage;
    public final ImageView headerImage;
    public final ActionBarBinding toolbar;
    public final LinearLayout contentLayout;
    public final LinearLayout tagContainer;
    public final ScrollView scrollView;
    public final TextView footerText;
    public final TextView titleText;

    public FragmentSpaceBinding(ConstraintLayout root, CardView cardView, ImageView coverImage, ImageView headerImage, ActionBarBinding toolbar, LinearLayout contentLayout, LinearLayout tagContainer, ScrollView scrollView, TextView footerText, TextView titleText) {
        this.root = root;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.tagContainer = tagContainer;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
