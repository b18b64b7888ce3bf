/*
 * Carries a tag name plus an optional parentId that defaults to null.
 */
package com.norrenex.app.home.api.body

import androidx.annotation.Keep

@Keep
data class CreateTagReqBody(
    val name: String, val parentId: String? = null
)
