/*
 * Pairs nullable text with a nullable list of PlayTextVoiceInfo entries.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

@Keep
internal data class PlayTextTimestampData(
    val text: String?,
    val voiceInfoList: List<PlayTextVoiceInfo>?
)
