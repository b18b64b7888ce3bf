package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one card of the aggregate search results (layout card_common): the type's icon and title,
 * the first results in a list, and the "view all" row. AggregateCardItemBinder looks the views up.
 */
public final class AggregateSearchResultCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardView cardView;
    public final ImageView icon;
    public final LinearLayout layContainer;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView viewAllText;

    public AggregateSearchResultCardBinding(LinearLayout root, CardView cardView, ImageView icon, LinearLayout layContainer,
            RecyclerView recyclerView, TextView titleText, TextView viewAllText) {
        this.root = root;
        this.cardView = cardView;
        this.icon = icon;
        this.layContainer = layContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewAllText = viewAllText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
