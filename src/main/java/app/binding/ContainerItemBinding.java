package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A top-level row of the collections list (view_container_normal): the card, cover, drag handle,
 * expand arrow, pin mark, title, description, count and the divider shown under an expanded group.
 * Built by app.collection.ContainerViewHolder.
 */
public final class ContainerItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout card;
    public final ImageView cover;
    public final ImageView handle;
    public final ImageView arrow;
    public final ImageView pinIcon;
    public final TextView title;
    public final TextView description;
    public final TextView count;
    public final View divider;

    public ContainerItemBinding(FrameLayout root, ConstraintLayout card, ImageView cover, ImageView handle,
            ImageView arrow, ImageView pinIcon, TextView title, TextView description, TextView count, View divider) {
        this.root = root;
        this.card = card;
        this.cover = cover;
        this.handle = handle;
        this.arrow = arrow;
        this.pinIcon = pinIcon;
        this.title = title;
        this.description = description;
        this.count = count;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
