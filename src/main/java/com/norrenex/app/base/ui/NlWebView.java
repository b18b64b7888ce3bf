/*
 * WebView that starts no action mode: all four startActionMode variants return null, both for
 * itself and for child views, so callers get no ActionMode to show.
 */
package com.norrenex.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class NlWebView extends WebView {
    /**
     * The context is checked for null only after the WebView constructor has already run.
     */
    public NlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback) {
        return null;
    }

    @Override
    public final android.view.ActionMode startActionModeForChild(View originalView, android.view.ActionMode.Callback callback) {
        return null;
    }

    @Override
    public final android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback, int type) {
        return null;
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final android.view.ActionMode startActionModeForChild(View originalView, android.view.ActionMode.Callback callback, int type) {
        return null;
    }
}
