package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a row of the top-10 module: the cover and the author's cover in their cards, the title, the
 * author line and the description. Top10ItemBinder looks the views up and passes them in.
 */
public final class Top10ItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ConstraintLayout container;
    public final CardView coverContainer;
    public final CardView authorCoverContainer;
    public final ImageView coverImage;
    public final ImageView authorCoverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView descriptionText;

    public Top10ItemBinding(MaterialCardView root, ConstraintLayout container, CardView coverContainer, CardView authorCoverContainer, ImageView coverImage, ImageView authorCoverImage, TextView titleText, TextView authorText, TextView descriptionText) {
        this.root = root;
        this.container = container;
        this.coverContainer = coverContainer;
        this.authorCoverContainer = authorCoverContainer;
        this.coverImage = coverImage;
        this.authorCoverImage = authorCoverImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
