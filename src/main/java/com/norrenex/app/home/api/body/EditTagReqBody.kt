/*
 * Pairs new content text with the tagId it applies to.
 */
package com.norrenex.app.home.api.body

import androidx.annotation.Keep

@Keep
data class EditTagReqBody(
    val content: String, val tagId: String,
)
