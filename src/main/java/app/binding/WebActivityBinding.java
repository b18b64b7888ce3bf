package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the web page screen: the back button and title of its bar, and the web view.
 */
public final class WebActivityBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final WebView webView;

    public WebActivityBinding(RelativeLayout root, ImageView backButton, TextView titleText, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
