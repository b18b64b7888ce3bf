package util

import android.view.View
import app.ui.util.UiHelpers.Companion.setThrottledClickListener as setThrottled

/**
 * A click listener that drops clicks within 500 ms of the last one it ran, for the handlers that
 * the list rows pass (kind handlers, whose results are ignored).
 */
fun View.setThrottledClickListener(action: (View) -> Any?) {
    setThrottled { action(it) }
}
