/*
 * View data for a browsed item, with a bitmap set later and a shortened subtitle.
 */
package com.norrenex.app.home.data

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class BrowseItemVO(
    val coverImg: String?,
    val id: String,
    val oneself: Boolean,
    val progress: Float,
    val readType: String,
    val status: String,
    val subTitle: String,
    val title: String,
    val link: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var bitmap: Bitmap? = null

    val trimSubtitle: String
        get() = when {
            // "abcdef" becomes "abcd"; four or fewer characters stay unchanged.
            subTitle.length > 4 -> {
                subTitle.substring(0, 4)
            }
            else -> {
                subTitle
            }
        }
}
