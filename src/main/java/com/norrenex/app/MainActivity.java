/*
 * Builds its screen through the base activity's binding, then attaches throttled click listeners
 * to the left and right views, and passes window insets through unchanged.
 */
package com.norrenex.app;

import android.os.Bundle;
import android.view.View;

import app.binding.ActivityMainBinding;
import androidx.core.view.WindowInsetsCompat;
import app.nav.BaseActivity;
import app.ui.util.UiHelpers;

public final class MainActivity extends BaseActivity {
	/** The class's stability flag that its listeners read; this activity keeps no changing state in it. */
	public static final int companionState = 0;

	public MainActivity() {
		// The base class uses this inflater to create the binding that onCreate casts to
		// ActivityMainBinding.
		super(ActivityMainInflater.INSTANCE);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both views share one listener type; the second argument, 0 here and 1 below, tells the
		// sides apart.
		UiHelpers.setThrottledClickListener(((ActivityMainBinding)binding).leftView, new SplitToggleListener(this, 0));
		UiHelpers.setThrottledClickListener(((ActivityMainBinding)binding).rightView, new SplitToggleListener(this, 1));
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		// Returned unchanged, so this activity applies no inset padding itself.
		return insets;
	}
}
