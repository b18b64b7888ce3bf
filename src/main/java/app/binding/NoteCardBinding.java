package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ui.review.ReviewGridLayout;

/**
 * Binds item_note_card, one card of the review stack: its text, quote and footer, up to four images or the image grid, and the top and bottom fade masks of the scrolling text.
 */
public final class NoteCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final CardView moreContainer;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView moreCount;
    public final ImageView badgeOne;
    public final ImageView badgeTwo;
    public final LinearLayout textContainer;
    public final LinearLayout imageContainer;
    public final NestedScrollView scrollView;
    public final ReviewGridLayout imageGrid;
    public final TextView footerText;
    public final TextView quoteText;
    public final TextView contentText;
    /** The same view as badgeOne, under the name that other callers use. */
    public final ImageView ivMaskTop;
    /** The same view as badgeTwo, under the name that other callers use. */
    public final ImageView ivMaskBottom;
    /** The same view as scrollView: the text layout is measured against its height (LayoutChangeListener kind 2). */
    public final NestedScrollView contentView;

    public NoteCardBinding(ConstraintLayout root, MaterialCardView card, CardView moreContainer, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, TextView moreCount, ImageView badgeOne, ImageView badgeTwo, LinearLayout textContainer, LinearLayout imageContainer, NestedScrollView scrollView, ReviewGridLayout imageGrid, TextView footerText, TextView quoteText, TextView contentText) {
        this.root = root;
        this.card = card;
        this.moreContainer = moreContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.moreCount = moreCount;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.textContainer = textContainer;
        this.imageContainer = imageContainer;
        this.scrollView = scrollView;
        this.imageGrid = imageGrid;
        this.footerText = footerText;
        this.quoteText = quoteText;
        this.contentText = contentText;
        this.ivMaskTop = badgeOne;
        this.ivMaskBottom = badgeTwo;
        this.contentView = scrollView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
