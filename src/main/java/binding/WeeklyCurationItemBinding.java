package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a card of the weekly-curation module: its background, the column of its entries, the
 * title and the entry count. WeeklyCurationItemBinder looks the views up and passes them in.
 */
public final class WeeklyCurationItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final LinearLayout backgroundView;
    public final LinearLayout childContainer;
    public final TextView countText;
    public final TextView titleText;
    public final TextView moreView;

    public WeeklyCurationItemBinding(MaterialCardView root, LinearLayout backgroundView, LinearLayout childContainer, TextView countText, TextView titleText, TextView moreView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.childContainer = childContainer;
        this.countText = countText;
        this.titleText = titleText;
        this.moreView = moreView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
