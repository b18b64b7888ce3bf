/*
 * Groups a FrameLayout root with a SplitLayout, three FrameLayout panels, a content LinearLayout
 * and an icon. Nothing is looked up here: the caller passes all seven views to the constructor in
 * its argument order, which differs from the field order, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.SplitLayout;

public final class SplitLayoutBinding implements ViewBinding {
    public final ImageView icon;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final FrameLayout bottomPanel;
    public final SplitLayout splitLayout;
    public final LinearLayout contentPanel;
    public final FrameLayout root;

    public SplitLayoutBinding(FrameLayout root, FrameLayout leftPanel, FrameLayout rightPanel, ImageView icon, FrameLayout bottomPanel, LinearLayout contentPanel, SplitLayout splitLayout) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.icon = icon;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
        this.splitLayout = splitLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
