package com.norrenex.app.ui.pathfinder

import android.view.View
import app.ui.util.UiHelpers

// UiHelpers' view helpers are extensions; these let this package call them in the static form.
internal fun UiHelpers.Companion.setThrottledClickListener(view: View, action: (View) -> Any?) =
    with(UiHelpers) { view.setThrottledClickListener { action(it) } }

internal fun UiHelpers.Companion.hide(view: View) = with(UiHelpers) { view.hide() }

/* The toolbar's views under the names that PathfinderListFragment uses: the titles, the leading
 * back icon and the two trailing option icons. */
internal val app.binding.ActionBarBinding.title: android.widget.TextView get() = titleText
internal val app.binding.ActionBarBinding.subtitle: android.widget.TextView get() = subtitleText
internal val app.binding.ActionBarBinding.back: android.widget.ImageView get() = iconFirst
internal val app.binding.ActionBarBinding.optionOne: android.widget.ImageView get() = iconThird
internal val app.binding.ActionBarBinding.optionTwo: android.widget.ImageView get() = iconFourth
