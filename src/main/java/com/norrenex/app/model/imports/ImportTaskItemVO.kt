/*
 * Models one import task. Gson fills the id, source, status, title, desc and showViewBtn fields by
 * their serialized names, while the remaining fields default to null or zero and hold upload
 * progress. Source and status stay raw and are mapped to enums on each read.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ImportTaskItemVO(
    @SerializedName("id")
    val taskId: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("status")
    val status: Int = ImportTaskStatus.UNKNOWN.value,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("showViewBtn")
    val showViewBtn: Boolean = false,
    val localFilePath: String? = null,
    val remoteUrl: String? = null,
    val progress: Float = 0f,
    val uploadedBytes: Long = 0L,
    val expectedBytes: Long = 0L,
    val uploadTaskId: String? = null,
    val errorMessage: String? = null,
    // The status line shown while the task runs (set locally, not sent by the server).
    val progressText: String? = null,
) {
    /**
     * Parsed on every access rather than stored, so it always follows source.
     */
    val importSource: ImportSource
        get() = ImportSource.parse(source)

    /**
     * Linear search of the enum entries by numeric value; a status no entry has, such as 99,
     * yields UNKNOWN instead of throwing.
     */
    val importStatus: ImportTaskStatus
        get() = ImportTaskStatus.entries.firstOrNull { it.value == status } ?: ImportTaskStatus.UNKNOWN
}
