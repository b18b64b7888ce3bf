/*
 * Keeps a RecyclerView and a nested loading-indicator binding under a LinearLayout root. The
 * caller supplies all three through the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.binding.ImageViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ImageViewBinding loadingIndicator;
    public final LinearLayout root;

    public RecyclerListBinding(LinearLayout root, ImageViewBinding loadingIndicator, RecyclerView recyclerView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
