package com.norrenex.app.ui.review

import android.view.View
import app.ui.util.UiHelpers

// UiHelpers' click helper is an extension; this lets the fragment call it in the static form.
internal fun UiHelpers.Companion.setThrottledClickListener(view: View, action: (View) -> Any?) =
    with(UiHelpers) { view.setThrottledClickListener { action(it) } }
