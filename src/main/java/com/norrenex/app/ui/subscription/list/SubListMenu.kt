package com.norrenex.app.ui.subscription.list

import app.dialog.DialogBuilder
import app.dialog.DialogConfig

/*
 * The sheet menu calls of the subscriptions list: a section is begun, rows are added, and the
 * section is closed into the sheet before it is shown.
 */
internal fun DialogConfig.createMenu(): DialogBuilder = addSection()

internal fun DialogBuilder.addItem(iconRes: Int, titleRes: Int, highlighted: Boolean = false, action: () -> Any?) =
    DialogBuilder.addItem(this, iconRes, titleRes, highlighted, action, 0)

internal fun DialogBuilder.close(): DialogConfig = endSection()
