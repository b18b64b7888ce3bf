package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

import binding.WorkspaceItemBinding;

/**
 * Binds a card of the monthly-curation module: the tinted background, the cover, the count line
 * and the title. ModuleItemBinder looks the views up and passes them in; DalreNiaViewHolder reads
 * the card as the WorkspaceItemBinding that it is.
 */
public final class LayoutItemOfMonthlyCurationModuleBinding extends WorkspaceItemBinding {
    public LayoutItemOfMonthlyCurationModuleBinding(MaterialCardView root, ConstraintLayout container, ImageView coverImage, TextView descriptionText, TextView titleText) {
        super(root, container, coverImage, titleText, descriptionText);
    }
}
