/*
 * Holds reader display settings for kotlinx.serialization and derives a background color int from
 * them.
 */
package com.norrenex.app.home.view.reader

import androidx.annotation.Keep
import app.home.image.ThemeColors
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReaderStyle(
    val fontSize: Int = 0,
    val margin: Int = 0,
    val theme: String? = null,
    val fontFamily: String? = null,
    val lineHeight: Float = 0.0f,
    val background: String? = null,
    val blockGap: Float = 0.0f,
    val letterSpacing: Float = 0.0f,
    val fontColor: String? = null,
    val backgroundImage: String? = null,
) {
    /**
     * Has no backing field, so it is not serialized; a null or blank background gives null instead
     * of being parsed.
     */
    val bgColorInt: Int?
        get() = if (background.isNullOrBlank()) null
        else ThemeColors.parseColorOrWhite(background)
}
