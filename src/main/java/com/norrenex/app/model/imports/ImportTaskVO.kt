/*
 * A single import task read from JSON: its id, original file name and source, each defaulting to
 * an empty string.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImportTaskVO(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("originalFilename")
    val originalFilename: String = "",
    @SerializedName("source")
    val source: String = ""
)
