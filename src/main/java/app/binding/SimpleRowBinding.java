/*
 * Holds only a LinearLayout root and a nested loading-indicator binding, both passed in by the
 * caller; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ui.binding.ImageViewBinding;

public final class SimpleRowBinding implements ViewBinding {
    public final ImageViewBinding loadingIndicator;
    public final LinearLayout root;

    public SimpleRowBinding(LinearLayout root, ImageViewBinding loadingIndicator) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
