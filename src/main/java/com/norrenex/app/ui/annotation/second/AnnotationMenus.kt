package com.norrenex.app.ui.annotation.second

import app.dialog.DialogBuilder
import com.norrenex.app.HomeActivity

/* The sheet menu and navbar calls of the annotation screen, in the forms it uses. */

internal fun DialogBuilder.addItem(iconRes: Int, titleRes: Int, highlighted: Boolean, action: () -> Any?) =
    DialogBuilder.addItem(this, iconRes, titleRes, highlighted, action, 0)

/** Shows the navbar again after hideBottomBar. */
internal fun HomeActivity.showBottomBar(duration: Long) = showWithAnimation(duration)
