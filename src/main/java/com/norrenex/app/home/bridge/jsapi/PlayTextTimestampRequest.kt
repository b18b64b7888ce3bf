/*
 * Immutable parameters for a request to play text with timestamps, marked @Keep so its field names
 * survive minification.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

/** JsBridge 播放文本时间戳请求参数。 */
@Keep
data class PlayTextTimestampRequest(
    val noteId: String,
    val onlyShowTranslation: Boolean,
    val prefix: String?,
    val suffix: String?,
    val text: String,
    val translate: Boolean,
) {
    companion object
}
