/*
 * Holds nullable id, prefix, suffix and text; onlyShowTranslation and translate default to false.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

@Keep
internal data class PlayTextJsData(
    val id: String?,
    val onlyShowTranslation: Boolean = false,
    val prefix: String?,
    val suffix: String?,
    val text: String?,
    val translate: Boolean = false
)
