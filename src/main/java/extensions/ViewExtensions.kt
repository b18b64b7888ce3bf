package extensions

import android.view.View
import android.view.ViewGroup
import app.ui.util.UiHelpers

// The view helpers that UiHelpers holds, under the names that the edit screens import.

/** Makes the view visible. */
fun View.show() {
    UiHelpers.show(this)
}

/** Hides the view and frees its layout space. */
fun View.hide() {
    visibility = View.GONE
}

/** Selects or clears [group] and every view under it. */
fun setSelectedRecursive(group: ViewGroup, selected: Boolean) = UiHelpers.setSelectedRecursive(group, selected)

/** A click listener that drops clicks within 500 ms of the last accepted one. */
fun setThrottledClickListener(view: View, action: (View) -> Any?) = UiHelpers.setClickListener(view, action)
