package app.ui.util

import android.view.View

/**
 * A click listener that drops clicks within 500 ms of the last accepted one, as a top-level
 * extension for the rows that import it from this package.
 */
fun View.setThrottledClickListener(action: (View) -> Any?) = UiHelpers.setClickListener(this, action)
