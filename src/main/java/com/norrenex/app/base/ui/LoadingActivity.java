/*
 * Loading screen that fades its root in over 150 ms and ignores the back button. The running
 * instance is exposed through two static fields: current, set at construction, and activityRef,
 * set in onCreate. onDestroy clears each one only if it still points at this instance, so an older
 * instance that is destroyed after a newer one starts leaves the newer reference intact.
 */
package com.norrenex.app.base.ui;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.LoadingBindingInflater;

import java.lang.ref.WeakReference;

import app.nav.BaseActivity;

import app.binding.FrameContentBinding;

import androidx.core.view.WindowInsetsCompat;

public final class LoadingActivity extends BaseActivity {
    public static WeakReference<LoadingActivity> activityRef;
    public static LoadingActivity current;

    public LoadingActivity() {
        super(LoadingBindingInflater.INSTANCE);
        current = this;
    }

    /**
     * Returns the insets as given and does nothing with the view.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(v, "v");
        return windowInsets;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        androidx.viewbinding.ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FrameContentBinding) binding).root.animate().alpha(1.0f).setDuration(150L).start();
    }

    @Override
    public final void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
        WeakReference<LoadingActivity> weakReference = activityRef;
        if (weakReference != null && weakReference.get() == this) {
            weakReference.clear();
        }
    }

    @Override
    public final void onBackPressed() {
    }
}
