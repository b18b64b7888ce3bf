/*
 * Holds a required noteId and a targetContainerId that defaults to null.
 */
package com.norrenex.app.api

import androidx.annotation.Keep

@Keep
data class NoteCopyParamBean(
    val noteId: String,
    val targetContainerId: String? = null,
)
