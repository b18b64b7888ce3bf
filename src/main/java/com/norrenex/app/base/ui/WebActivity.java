/*
 * Screen that shows one web page under a title bar, taking the title and URL from the "title" and
 * "url" intent extras. inflateBinding builds the view binding by hand. initViews registers a back
 * callback, wires the back button, turns on JavaScript and DOM storage, installs AppWebViewClient
 * and loads the URL. onPause and onResume forward to the WebView, and onDestroy unregisters the
 * callback and tears the WebView down. Every access to binding asserts it is non-null, so these
 * methods depend on inflation having succeeded.
 */
package com.norrenex.app.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import app.base.ViewBindingActivity;

import app.reader.ActionClickListener3;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.ui.AppWebViewClient;

import app.binding.WebActivityBinding;

public final class WebActivity extends ViewBindingActivity {
    public static final int mode2;
    /**
     * Created in initViews and removed in onDestroy; onDestroy checks it for null in case
     * initViews never ran.
     */
    public BackPressedCallback backPressedCallback;

    static {
        mode2 = 0;
    }

    public WebActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(2131558457, null, false);
        // Holds the id currently being looked up, so the exception below names the first required
        // view that is missing.
        int missingId = 2131362445;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362445);
        if (backButton != null) {
            missingId = 2131362866;
            // This RelativeLayout must exist but is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362866) != null) {
                missingId = 2131363238;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363238);
                if (titleText != null) {
                    missingId = 2131363309;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363309);
                    if (webView != null) {
                        // The inflated root itself serves as the binding's root RelativeLayout.
                        return new WebActivityBinding((RelativeLayout) view, backButton, titleText, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        this.backPressedCallback = new BackPressedCallback(2, this);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        BackPressedCallback callback = this.backPressedCallback;
        Intrinsics.checkNotNull(callback);
        // Registered with this activity as lifecycle owner, so the dispatcher enables it only
        // while the activity is started and drops it on destroy.
        onBackPressedDispatcher.addCallback(this, callback);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebActivityBinding) viewBinding).backButton.setOnClickListener(new ActionClickListener3(19, this));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        WebSettings settings = ((WebActivityBinding) viewBinding2).webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(-1);
        // Wide viewport together with overview mode lets pages declare their own width and opens
        // them zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((WebActivityBinding) viewBinding3).webView.setWebViewClient(new AppWebViewClient(0, this));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((WebActivityBinding) viewBinding4).titleText.setText(getIntent().getStringExtra("title"));
        // A missing url extra becomes an empty string, which is still passed to loadUrl.
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((WebActivityBinding) viewBinding5).webView.loadUrl(stringExtra);
    }

    @Override
    public final void onDestroy() {
        BackPressedCallback callback = this.backPressedCallback;
        if (callback != null) {
            callback.remove();
        }
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        WebView webView = ((WebActivityBinding) viewBinding).webView;
        // Teardown order: load an empty page and clear history to drop the current content, detach
        // the WebView from its parent, then destroy it, because WebView.destroy expects a view
        // that is no longer attached; super.onDestroy runs last.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        ViewParent parent = webView.getParent();
        ViewGroup viewGroup;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // WebView.onPause halts the page's extra processing while the activity is in the
        // background, and the call in onResume below restarts it.
        super.onPause();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebActivityBinding) viewBinding).webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebActivityBinding) viewBinding).webView.onResume();
    }
}
