/*
 * WebView that refuses every action mode by returning null from all four startActionMode variants.
 * The two variants for the view itself also log "Action mode null" through DimenUtils, while the
 * child variants return silently.
 */
package com.norrenex.app.base.ui;

import app.callbacks.DimenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;

public final class ReaderWebView extends WebView {
    @Override
    public final android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback) {
        DimenUtils.logMessage(this, "Action mode null");
        return null;
    }

    @Override
    public final android.view.ActionMode startActionModeForChild(View originalView, android.view.ActionMode.Callback callback) {
        return null;
    }

    @Override
    public final android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback, int type) {
        DimenUtils.logMessage(this, "Action mode null");
        return null;
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final android.view.ActionMode startActionModeForChild(View originalView, android.view.ActionMode.Callback callback, int type) {
        return null;
    }

    protected ReaderWebView() {
        super(null);
    }

    public ReaderWebView(Context context) {
        super(context);
    }

    /**
     * Two-argument form used when the view is inflated from XML with attributes.
     */
    public ReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
