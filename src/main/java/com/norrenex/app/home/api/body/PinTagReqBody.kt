/*
 * Pairs a pin flag with the tagId it applies to.
 */
package com.norrenex.app.home.api.body

import androidx.annotation.Keep

@Keep
data class PinTagReqBody(
    val pin: Boolean, val tagId: String,
)
