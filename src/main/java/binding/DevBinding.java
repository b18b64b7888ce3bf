package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the developer screen: its buttons (switch the server environment or the cache, show or
 * hide the log, options, the loading screen's timings, exit), the scrolling column and the picture
 * at its top. DevActivity looks the views up and passes them in.
 */
public final class DevBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnExit;
    public final Button btnHideLog;
    public final Button btnLoadingDelay;
    public final Button btnLoadingMinShow;
    public final Button btnOption;
    public final Button btnShowLog;
    /** The bar at the top (the back icon and the title); a tap closes the screen. */
    public final ConstraintLayout btnSwitchEnv;
    /** The environment switch, labelled with the environment in use. */
    public final Button btnSwitchCache;
    public final ImageView logoImage;
    public final ScrollView scrollView;

    public DevBinding(ConstraintLayout root, Button btnExit, Button btnHideLog, Button btnLoadingDelay, Button btnLoadingMinShow, Button btnOption, Button btnShowLog, Button btnSwitchCache, ConstraintLayout btnSwitchEnv, ImageView logoImage, ScrollView scrollView) {
        this.root = root;
        this.btnExit = btnExit;
        this.btnHideLog = btnHideLog;
        this.btnLoadingDelay = btnLoadingDelay;
        this.btnLoadingMinShow = btnLoadingMinShow;
        this.btnOption = btnOption;
        this.btnShowLog = btnShowLog;
        this.btnSwitchEnv = btnSwitchEnv;
        this.btnSwitchCache = btnSwitchCache;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
