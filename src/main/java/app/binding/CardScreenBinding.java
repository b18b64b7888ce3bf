package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the code card screen: the input card with its field, the loading card, the result card
 * with its icon and text, and the action button.
 */
public final class CardScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout actionButton;
    public final CardView loadingCard;
    public final CardView mainCard;
    public final CardView resultCard;
    public final EditText inputField;
    public final ImageView headerIcon;
    public final ImageView inputIcon;
    public final ImageView loadingIcon;
    public final ImageView resultIcon;
    public final TextView statusText;
    public final TextView resultText;
    public final TextView loadingText;
    public final View divider;
    // The result's icon and text and the root under the names the reveal animation reads them by.
    public final ImageView animatedIcon;
    public final TextView titleText;
    public final CoordinatorLayout rootView;
    // The views of the subscription result under the names its handler reads: the container whose
    // changes animate, the loading hint, the cover, the card whose shadow takes the cover colour,
    // the code card that shrinks away and the views that fade with it.
    public final ViewGroup contentContainer;
    public final View hintView;
    public final ImageView coverImage;
    public final CardView shadowCard;
    public final CardView card;
    public final View fadeView;
    public final View dimView;

    public CardScreenBinding(CoordinatorLayout root, ConstraintLayout actionButton, CardView loadingCard, CardView mainCard, CardView resultCard, EditText inputField, ImageView headerIcon, ImageView inputIcon, ImageView loadingIcon, ImageView resultIcon, TextView statusText, TextView resultText, TextView loadingText, View divider) {
        this.root = root;
        this.actionButton = actionButton;
        this.loadingCard = loadingCard;
        this.mainCard = mainCard;
        this.resultCard = resultCard;
        this.inputField = inputField;
        this.headerIcon = headerIcon;
        this.inputIcon = inputIcon;
        this.loadingIcon = loadingIcon;
        this.resultIcon = resultIcon;
        this.statusText = statusText;
        this.resultText = resultText;
        this.loadingText = loadingText;
        this.divider = divider;
        this.animatedIcon = resultIcon;
        this.titleText = resultText;
        this.rootView = root;
        this.contentContainer = root;
        this.hintView = loadingCard;
        this.coverImage = resultIcon;
        this.shadowCard = resultCard;
        this.card = mainCard;
        this.fadeView = loadingCard;
        this.dimView = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
