/*
 * Groups an id, a name and a PlayTextJsData payload, all of them nullable.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep

@Keep
internal data class JsPlayTextParams(
    val id: String?,
    val name: String?,
    val data: PlayTextJsData?
)
