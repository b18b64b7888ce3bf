/*
 * Holds the reader page's three views as final fields set once in the constructor: the constraint
 * layout root, a LinearProgressIndicator and an NlWebView.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norrenex.app.base.ui.NlWebView;

/**
 * Binds the reader web page: the loading progress bar above the web view.
 */
public final class ReaderWebBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator progressBar;
    /**
     * Passed in already created; this class applies no web settings, so the caller configures it
     * before loading anything.
     */
    public final NlWebView webView;

    public ReaderWebBinding(ConstraintLayout root, LinearProgressIndicator progressBar, NlWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
