package throttle

import android.view.View
import app.ui.util.UiHelpers

/**
 * Sets a click listener that drops clicks within 500 ms of the last accepted one and hands the
 * view to [action].
 */
fun View.setThrottledClickListener(action: (View) -> Any?) {
    UiHelpers.setClickListener(this, action)
}
