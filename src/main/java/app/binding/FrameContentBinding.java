/*
 * Pairs a FrameLayout root with one content view, both supplied by the caller; getRoot returns the
 * root, not the content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding implements ViewBinding {
    public final View content;
    public final FrameLayout root;

    public FrameContentBinding(View content, FrameLayout root) {
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
