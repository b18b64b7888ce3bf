package com.norrenex.app.base.ui;

import android.app.Activity;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.WebActivityBinding;

import com.norrenex.app.account.PhoneChangeBindActivity;

/**
 * The back button of the screens that host a web page or a phone step, chosen by kind: 2 goes back
 * in the web page's history and closes the screen at its first page, 5 steps back through the
 * phone change-bind steps, 6 steps back from the code to the phone number on phone login and
 * closes the screen from the first step, and any other kind closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Activity activity;

    public BackPressedCallback(int kind, Activity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                WebActivityBinding binding = (WebActivityBinding) ((WebActivity) activity).binding;
                WebView webView = binding != null ? binding.webView : null;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            case 5:
                ((PhoneChangeBindActivity) activity).navigateBack();
                return;
            case 6: {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 1) {
                    fragmentManager.popBackStack();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                activity.finish();
        }
    }
}
