package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.norrenex.app.SplitLayout;

/**
 * Binds the split-layout demo screen: its two split layouts (side by side and stacked) and the
 * buttons that show one or the other. ActivityMainInflater looks the views up and passes them in.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button leftView;
    public final SplitLayout splitlayoutHorizontal;
    public final SplitLayout splitlayoutVertical;
    public final Button rightView;

    public ActivityMainBinding(FrameLayout root, Button leftView, SplitLayout splitlayoutHorizontal, SplitLayout splitlayoutVertical, Button rightView) {
        this.root = root;
        this.leftView = leftView;
        this.splitlayoutHorizontal = splitlayoutHorizontal;
        this.splitlayoutVertical = splitlayoutVertical;
        this.rightView = rightView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
