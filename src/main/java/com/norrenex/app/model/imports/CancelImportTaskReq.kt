/*
 * Carries the task id and keep-notes flag of a cancel request.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

@Keep
data class CancelImportTaskReq(
    val taskId: String,
    val enableKeepNotesWhenCanceled: Boolean,
)
