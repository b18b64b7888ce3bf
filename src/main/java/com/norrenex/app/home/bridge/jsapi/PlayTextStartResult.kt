/*
 * Holds a single started flag in its own kept data class.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

@Keep
internal data class PlayTextStartResult(
    val started: Boolean
)
