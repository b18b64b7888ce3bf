/*
 * Holds the views of the personal page as final fields, each set once by the constructor, and
 * gives the outer ConstraintLayout back through ViewBinding. Most fields are plain views, but the
 * toolbar is carried as its own nested binding, so its views are reached through that object
 * rather than from here.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.ActionBarBinding;
import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ui.park.HeatMapView;

/**
 * Binds the personal page: the toolbar, the profile (avatar, name, days of use, medal), the
 * reading heat map in its card, and the rows that open the details, integrations, imports and the
 * collecting assistant. ParkInflater looks the views up and passes them in.
 */
public final class FragmentParkBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout entryLayout;
    public final ConstraintLayout importLayout;
    public final ConstraintLayout integrationLayout;
    public final MaterialCardView primaryCard;
    public final MaterialCardView secondaryCard;
    public final CardView medalCard;
    public final HeatMapView heatMap;
    public final ImageView avatarImage;
    /**
     * A nested binding, not a View, so the toolbar's own views are reached through its fields.
     */
    public final ActionBarBinding layoutToolbar;
    public final LinearLayout contentLayout;
    public final ScrollView sv;
    public final TextView daysText;
    public final TextView medalText;
    public final TextView nameText;
    public final TextView heatMapTitleText;
    public final TextView heatMapCountText;
    public final TextView titleText;

    /**
     * The arguments are stored in the order they are declared. Several share a type (four
     * ConstraintLayouts after root, two MaterialCardViews, six TextViews), so two of them passed
     * in swapped order still compile and silently bind the wrong view.
     */
    public FragmentParkBinding(ConstraintLayout root, ConstraintLayout detailLayout, ConstraintLayout entryLayout, ConstraintLayout importLayout, ConstraintLayout integrationLayout, MaterialCardView primaryCard, MaterialCardView secondaryCard, CardView medalCard, HeatMapView heatMap, ImageView avatarImage, ActionBarBinding layoutToolbar, LinearLayout contentLayout, ScrollView sv, TextView daysText, TextView medalText, TextView nameText, TextView heatMapTitleText, TextView heatMapCountText, TextView titleText) {
        this.root = root;
        this.detailLayout = detailLayout;
        this.entryLayout = entryLayout;
        this.importLayout = importLayout;
        this.integrationLayout = integrationLayout;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.medalCard = medalCard;
        this.heatMap = heatMap;
        this.avatarImage = avatarImage;
        this.layoutToolbar = layoutToolbar;
        this.contentLayout = contentLayout;
        this.sv = sv;
        this.daysText = daysText;
        this.medalText = medalText;
        this.nameText = nameText;
        this.heatMapTitleText = heatMapTitleText;
        this.heatMapCountText = heatMapCountText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // Returns the outer layout; the inner layouts, cards and the scroll view all sit beneath
        // it.
        return root;
    }
}
