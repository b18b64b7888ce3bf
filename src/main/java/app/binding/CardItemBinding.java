/*
 * Binds a card list item. bind checks nine IDs in order and throws a NullPointerException naming
 * the first one missing; otherwise it passes seven of the found views, plus the root cast to
 * ConstraintLayout, into the constructor. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class CardItemBinding implements ViewBinding {
    public final CardView cardView;
    public final FrameLayout imageContainer;
    public final Group infoGroup;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final ConstraintLayout root;

    public CardItemBinding(ConstraintLayout root, CardView cardView, FrameLayout imageContainer, Group infoGroup, ImageView coverImage, TextView titleText, TextView subtitleText, TextView timeText) {
        this.root = root;
        this.cardView = cardView;
        this.imageContainer = imageContainer;
        this.infoGroup = infoGroup;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * All nine IDs are required, including statContainer and streamProgress, although the
     * binding's fields hold only seven of the found views. A root that isn't a ConstraintLayout
     * fails at the final cast with a ClassCastException.
     */
    public static CardItemBinding bind(View rootView) {
        // Each missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            // Example: when cardView and imageContainer are found but infoGroup is not, id is
            // R.id.infoGroup at the break, and the exception names infoGroup.
            id = R.id.cardView;
            CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = (FrameLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            Group infoGroup = (Group) UiHelpers.findViewByIdRecursive(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.statContainer;
            LinearLayout statContainer = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (statContainer == null) {
                break missingId;
            }

            id = R.id.streamProgress;
            ProgressBar streamProgress = (ProgressBar) UiHelpers.findViewByIdRecursive(rootView, id);
            if (streamProgress == null) {
                break missingId;
            }

            id = R.id.cardTitleText;
            TextView titleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitleText;
            TextView subtitleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The view with ID titleText is stored in the field timeText, while the field
            // titleText comes from cardTitleText; field names and IDs do not match one to one.
            id = R.id.titleText;
            TextView timeText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new CardItemBinding((ConstraintLayout) rootView, cardView, imageContainer, infoGroup,
                    coverImage, titleText, subtitleText, timeText);
        }
        // Reached only by a break, with id still holding the ID that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
