package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a collection tile of the review screen's collection grid (ListContainerGridViewHolder):
 * the pinned mark, the cover, the content count and the title.
 */
public final class ShelfNoteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView;
    public final TextView text1;
    /** The same view as text1 (the title), under the name that the adapter reads. */
    public final TextView text2;

    public ShelfNoteBinding(ConstraintLayout root, ImageView imageView1, ImageView imageView2, TextView textView, TextView text1) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.text1 = text1;
        this.text2 = text1;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
