package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a collection card of the review screen's collection list (ListContainerViewHolder): the
 * colour bar, the cover, a second image, the title and the pinned mark.
 */
public final class BaseCardBinding implements ViewBinding {
    public final CardView root;
    public final View progressBar;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView text1;
    public final View text2;

    public BaseCardBinding(CardView root, View progressBar, ImageView imageView1, ImageView imageView2, TextView text1, View text2) {
        this.root = root;
        this.progressBar = progressBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
