/*
 * Holds the views of one space-switcher row and returns root from getRoot. The constructor only
 * stores what it receives. root and layout are both ConstraintLayouts, so a caller that swaps them
 * still compiles.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one space in the space switcher: its row layout, icon, selection overlay and title.
 */
public final class ViewItemSpaceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final ImageView overlay;
    public final TextView title;

    public ViewItemSpaceBinding(ConstraintLayout root, ConstraintLayout layout, ImageView icon, ImageView overlay, TextView title) {
        this.root = root;
        this.layout = layout;
        this.icon = icon;
        this.overlay = overlay;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
