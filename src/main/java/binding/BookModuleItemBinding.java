package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a book of the book module: the cover in its card, the title and the author.
 * BookModuleItemBinder looks the views up and passes them in.
 */
public final class BookModuleItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clContainer;
    public final CardView coverContainer;
    public final ImageView coverImage;
    public final TextView authorText;
    public final TextView titleText;

    public BookModuleItemBinding(ConstraintLayout root, ConstraintLayout clContainer, CardView coverContainer, ImageView coverImage, TextView authorText, TextView titleText) {
        this.root = root;
        this.clContainer = clContainer;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
