/*
 * Import summary read from JSON: a raw status code with title and text, a completed count,
 * importer groups and the tasks not yet in a final state.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImportTaskSummaryVO(
    @SerializedName("status")
    val status: Int = ImportTotalStatus.UNKNOWN.value,
    @SerializedName("title")
    val statusTitle: String = "",
    @SerializedName("desc")
    val statusDesc: String = "",
    @SerializedName("completedTaskCount")
    val completedTaskCount: Int = 0,
    @SerializedName("importerGroup")
    val importerGroup: ArrayList<ImportEntryGroupVO> = ArrayList(),
    @SerializedName("noFinalStateTaskList")
    val list: ArrayList<ImportTaskItemVO> = ArrayList(),
) {
    /**
     * Maps the raw status code onto the enum; a code with no matching entry yields UNKNOWN.
     */
    val totalStatus: ImportTotalStatus
        get() = ImportTotalStatus.entries.find { entry -> entry.value == status } ?: ImportTotalStatus.UNKNOWN
}
