/*
 * Hosts a WebView page. Inflation builds a ReaderWebBinding from the progress bar and the web
 * view. initViews configures the WebView, installs the web and chrome clients, loads the URL from
 * the arguments and tints the background from the stored reader style. ReaderChromeClient drives
 * the progress bar and schedules its hide through the shared main-looper handler, which
 * onDestroyView empties before tearing the WebView down. Pause and resume are forwarded to the
 * WebView.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.AppServiceProvider;
import app.base.BindingFragment;
import app.binding.ReaderWebBinding;
import app.network.MathUtils;
import app.reader.ReaderStyleStore;
import app.ui.util.UiHelpers;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norrenex.app.R;
import com.norrenex.app.base.ui.NlWebView;
import com.norrenex.app.home.bridge.jsapi.ReaderJsInterface;
import com.norrenex.app.home.view.reader.ReaderStyle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import reader.ReaderFragment;

public final class ReaderWebFragment extends BindingFragment<ReaderWebBinding> {

    /**
     * Bound to the main looper so tasks posted by the chrome client run on the UI thread.
     */
    public final Handler handler;
    public final ReaderStyleStore styleStore;
    public String url;
    public final Lazy loader;
    /**
     * Read only in initViews, so assigning it later does not register the script interface.
     */
    public ReaderFragment readerBridge;

    /**
     * Valid only while the binding exists; a null binding throws.
     */
    public final NlWebView getWebView() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return ((ReaderWebBinding) binding).webView;
    }

    public ReaderWebFragment() {
        super();
        this.loader = LazyKt.lazy(new AppServiceProvider(27));
        this.handler = new Handler(Looper.getMainLooper());
        this.styleStore = ReaderStyleStore.instance;
    }

    @Override
    public final ViewBinding inflateBinding(final LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.reader_web, null, false);
        // id tracks the lookup in progress, so the exception names the first required view that is
        // missing.
        int id = R.id.progressBar;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) UiHelpers.findViewByIdRecursive(inflate, R.id.progressBar);
        if (linearProgressIndicator != null) {
            id = R.id.web_view;
            NlWebView webView = (NlWebView) UiHelpers.findViewByIdRecursive(inflate, R.id.web_view);
            if (webView != null) {
                return new ReaderWebBinding((ConstraintLayout) inflate, linearProgressIndicator, webView);
            }
        }

        String id1 = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id1));
    }

    @Override
    public final void initViews(Bundle bundle) {
        try {
            // Page scripts reach the bridge under the name "norrenex".
            if (readerBridge != null) {
                NlWebView webView = getWebView();
                ReaderFragment bridge = readerBridge;
                Intrinsics.checkNotNull(bridge);
                webView.addJavascriptInterface(new ReaderJsInterface(bridge), "norrenex");
            }

            final WebSettings settings = getWebView().getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            String userAgent = settings.getUserAgentString();

            // The version is appended to the default agent; for example, versionName 2.3 yields
            // "<default> Norrenex/2.3". With no context the suffix uses "1.0.0", and a null
            // versionName gives "NO Version Code".
            String versionCode;
            {
                final Context context = this.getContext();
                if (context == null) {
                    versionCode = "1.0.0";
                } else {
                    final String pkg = context.getPackageName();
                    final PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
                    versionCode = info.versionName;
                    if (versionCode == null) {
                        versionCode = "NO Version Code";
                    }
                }
            }
            settings.setUserAgentString(userAgent + " Norrenex/" + versionCode);

            AppWebViewClient apwvc = new AppWebViewClient(1, this);
            getWebView().setWebViewClient(apwvc);
            getWebView().setWebChromeClient(new ReaderChromeClient(this));

            final Bundle arguments = this.getArguments();
            url = arguments != null ? arguments.getString("key_extra_url") : null;

            // Nothing is loaded when the URL argument is missing, null or empty.
            if (url != null && url.length() != 0) {

                getWebView().loadUrl(url);
            }

            Resources res = getResources();
            Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
            boolean isNight = MathUtils.isNightMode(res);
            // The style is chosen by the current night-mode flag, and the background changes only
            // when both the style and its colour are non-null.
            ReaderStyle style = ReaderStyleStore.loadStyle(isNight);

            final Integer bgColor = style != null ? style.getBgColorInt() : null;

            if (bgColor != null) {
                this.getWebView().setBackgroundColor(bgColor);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException leave unchanged through sneakyThrow
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroyView() {
        // Drops pending posts, including the progress hide task, so none of them run against the
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        final NlWebView webView = getWebView();
        // The page is blanked and its history cleared. The view is then detached from any
        // ViewGroup parent, so destroy is called on a view that is no longer in the hierarchy.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        final ViewParent parent = webView.getParent();
        final ViewGroup vp;
        if (parent instanceof ViewGroup) {
            vp = (ViewGroup) parent;
        } else {
            vp = null;
        }
        if (vp != null) {
            vp.removeView(webView);
        }
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        final NlWebView webView = getWebView();
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final NlWebView webView = getWebView();
        webView.onResume();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased. The original
        // throwable therefore propagates unwrapped, and the declared return is never reached.
        throw (T) thrown;
    }
}
