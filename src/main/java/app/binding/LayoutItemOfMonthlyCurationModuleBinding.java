package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a card of the monthly-curation module: the cover, the title and the description.
 * ModuleItemBinder looks the views up and passes them in.
 */
public final class LayoutItemOfMonthlyCurationModuleBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ConstraintLayout container;
    public final ImageView coverImage;
    public final TextView descriptionText;
    public final TextView titleText;

    public LayoutItemOfMonthlyCurationModuleBinding(MaterialCardView root, ConstraintLayout container, ImageView coverImage, TextView descriptionText, TextView titleText) {
        this.root = root;
        this.container = container;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
