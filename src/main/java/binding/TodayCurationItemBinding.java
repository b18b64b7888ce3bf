/*
 * Holds the views of a curation card as final fields set once by the constructor; the card itself
 * is the root handed out through ViewBinding, and the date is split across two separate text
 * views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds a today's curation card: the date (day and month), the cover, the title and the
 * description.
 */
public final class TodayCurationItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ConstraintLayout container;
    public final CardView coverContainer;
    public final ImageView coverImage;
    public final TextView dayText;
    public final TextView descriptionText;
    public final TextView monthText;
    public final TextView titleText;

    /**
     * The four TextViews arrive next to each other (day, description, month, title), so the caller
     * must keep that order, since swapped ones compile unnoticed.
     */
    public TodayCurationItemBinding(MaterialCardView root, ConstraintLayout container, CardView coverContainer, ImageView coverImage, TextView dayText, TextView descriptionText, TextView monthText, TextView titleText) {
        this.root = root;
        this.container = container;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.dayText = dayText;
        this.descriptionText = descriptionText;
        this.monthText = monthText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // The root is the MaterialCardView itself, not a layout inside it.
        return root;
    }
}
