/*
 * Request body with a required bind flag and a nullable code, so it can be built with or without a
 * code.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class WxBindBody(
    val code: String?,
    val bind: Boolean
)
