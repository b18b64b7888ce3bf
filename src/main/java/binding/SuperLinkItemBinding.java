/*
 * Holds the views of a hot module row as final fields set once by the constructor, and returns the
 * row's root layout through ViewBinding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a hot module row (a linked article): the cover in its card, the title and the reader
 * count.
 */
public final class SuperLinkItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clContainer;
    public final CardView coverContainer;
    public final ImageView coverImage;
    public final TextView countText;
    public final TextView titleText;

    /**
     * root and clContainer are both ConstraintLayouts and are passed separately, so the row's
     * outer layout and its inner container stay distinct fields.
     */
    public SuperLinkItemBinding(ConstraintLayout root, ConstraintLayout clContainer, CardView coverContainer, ImageView coverImage, TextView countText, TextView titleText) {
        this.root = root;
        this.clContainer = clContainer;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.countText = countText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // Returns root, not the inner clContainer.
        return root;
    }
}
