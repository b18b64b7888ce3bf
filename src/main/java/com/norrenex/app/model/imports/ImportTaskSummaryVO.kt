package com.norrenex.app.model.imports

import androidx.annotation.Keep
import y8.c_2

@Keep
data class ImportTaskSummaryVO(
    @c_2("status")
    val status: Int = ImportTotalStatus.UNKNOWN.value,
    @c_2("title")
    val statusTitle: String = "",
    @c_2("desc")
    val statusDesc: String = "",
    @c_2("completedTaskCount")
    val completedTaskCount: Int = 0,
    @c_2("importerGroup")
    val importerGroup: ArrayList<ImportEntryGroupVO> = ArrayList(),
    @c_2("noFinalStateTaskList")
    val list: ArrayList<ImportTaskItemVO> = ArrayList(),
) {
    /**
     * An unrecognised status code falls back to UNKNOWN, so this is never null. It is looked up
     * again on every read.
     */
    val totalStatus: ImportTotalStatus
        get() = ImportTotalStatus.entries.find { entry -> entry.value == status } ?: ImportTotalStatus.UNKNOWN
}
