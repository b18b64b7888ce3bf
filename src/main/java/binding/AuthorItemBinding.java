package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an author of the author module: the author's picture and name.
 */
public final class AuthorItemBinding implements ViewBinding {
    public final View root;
    public final ImageView coverImage;
    public final TextView nameText;

    public AuthorItemBinding(View root, ImageView coverImage, TextView nameText) {
        this.root = root;
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
