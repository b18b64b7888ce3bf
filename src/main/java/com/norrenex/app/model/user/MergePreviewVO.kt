/*
 * Preview result with a nullable display text and a nullable merge session id.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class MergePreviewVO(
    val displayText: String?,
    val mergeSessionId: String?
)
