package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The share screen's bars as the window-insets callback reads them: the top bar gets the status
 * bar's height as top padding and the bottom bar the navigation bar's as bottom padding.
 * app.binding.ContainerBinding, the share screen's binding, fills them.
 */
public abstract class ShareBinding implements ViewBinding {
    public View topBar;
    public View bottomBar;
}
