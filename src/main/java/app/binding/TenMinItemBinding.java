package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a row of the ten-minute module: the cover in its card, the title, the description and
 * the reading time. TenMinItemBinder looks the views up and passes them in.
 */
public final class TenMinItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ConstraintLayout container;
    public final CardView coverContainer;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView readingTimeText;

    public TenMinItemBinding(MaterialCardView root, ConstraintLayout container, CardView coverContainer, ImageView coverImage, TextView titleText, TextView descriptionText, TextView readingTimeText) {
        this.root = root;
        this.container = container;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.readingTimeText = readingTimeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
