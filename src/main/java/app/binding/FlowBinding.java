/*
 * Groups a LinearLayout root with a FlowLayout and a nested loading-indicator binding. It only
 * stores what the constructor is given, does no lookup of its own, and returns the root from
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.home.view.FlowLayout;

import ui.binding.ImageViewBinding;

public final class FlowBinding implements ViewBinding {
    public final ImageViewBinding loadingIndicator;
    public final FlowLayout flowLayout;
    public final LinearLayout root;

    public FlowBinding(LinearLayout root, FlowLayout flowLayout, ImageViewBinding loadingIndicator) {
        this.root = root;
        this.flowLayout = flowLayout;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
