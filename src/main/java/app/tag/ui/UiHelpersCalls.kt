package app.tag.ui

import android.view.View
import app.ui.util.UiHelpers

// UiHelpers' view helpers are extensions; these let this package call them in the static form.
internal fun UiHelpers.Companion.setThrottledClickListener(view: View, action: (View) -> Any?) =
    with(UiHelpers) { view.setThrottledClickListener { action(it) } }

internal fun UiHelpers.Companion.hide(view: View) = with(UiHelpers) { view.hide() }

/** The row's arrow, held by HeaderBinding as a plain View, shows [resId]. */
internal fun View.setImageResource(resId: Int) = (this as android.widget.ImageView).setImageResource(resId)
