/*
 * Holds a link string and a type string sent together.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class SaveShareReqBody(
    val link: String,
    val type: String
)
