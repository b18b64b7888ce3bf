package com.norrenex.app.model.imports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName



@Keep
data class FileSizeLimitVO(
    @SerializedName("fileSizeLimitMap")
    val fileSizeLimitMap: Map<String, Int> = emptyMap(),
    @SerializedName("unit")
    val unit: String = "KB",
) {
    // Limit of the first entry whose key matches the source's raw value, 0 if none does.
    fun getLimit(source: ImportSource): Int {
        // UNKNOWN never gets a limit, even when the map holds a key equal to its raw value.
        if (source == ImportSource.UNKNOWN) return 0
        // When several keys match, map iteration order decides which one wins. 0 means both "no
        // limit found" and an explicit limit of 0.
        return fileSizeLimitMap.entries.firstOrNull {
            it.key.equals(source.rawValue, ignoreCase = true)
        }?.value ?: 0
    }
}
