package app.ext

import android.view.View
import app.ui.util.UiHelpers

/**
 * Sets a click listener that drops repeated clicks within 500 ms of the last accepted one. With no
 * action, the view just takes the clicks so that they go no further.
 */
fun View.safeClick(action: (View) -> Unit = {}) {
    UiHelpers.setClickListener(this) { action(it) }
}
