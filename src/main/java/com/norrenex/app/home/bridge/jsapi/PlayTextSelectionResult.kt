/*
 * Bundles voiceType, start offset in seconds, usedTimestamp, optional fallbackMessage and
 * shouldPersistTone.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

@Keep
internal data class PlayTextSelectionResult(
    val voiceType: Int,
    val startSeconds: Double,
    val usedTimestamp: Boolean,
    val fallbackMessage: String?,
    val shouldPersistTone: Boolean
)
