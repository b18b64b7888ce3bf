/*
 * Groups import entries under a name; Gson reads the list from the JSON field "importer", and both
 * fields default to empty.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ImportEntryGroupVO(
    @SerializedName("importer") val entries: ArrayList<ImportEntryVO> = ArrayList(),
    @SerializedName("name") val groupName: String = "",
)
