/*
 * Pairs a voice type with a seconds value that can arrive as a JSON number or string.
 */
package com.norrenex.app.home.bridge.jsapi

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * - `seconds`: 可为数字或字符串，统一按 Double 解析
 * 缺失/非数字时降级为 0。*/
@Keep
data class PlayTextVoiceInfo(
    val voiceType: Int,
    @SerializedName("seconds") private val secondsRaw: JsonElement?,
) {
    val seconds: Double
        get() = runCatching {
            when {
                secondsRaw == null -> 0.0
                secondsRaw.isJsonPrimitive -> {
                    val p = secondsRaw.asJsonPrimitive
                    // A string such as "2.5" gives 2.5. A non-numeric string throws, and
                    // runCatching turns that into 0.0, as it does for null, JsonNull and objects.
                    if (p.isNumber) p.asNumber.toDouble() else p.asString.toDouble()
                }
                else -> 0.0
            }
        }.getOrDefault(0.0)
}
