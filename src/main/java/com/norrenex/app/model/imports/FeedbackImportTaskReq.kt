/*
 * Carries only the id of the import task the feedback concerns.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

@Keep
data class FeedbackImportTaskReq(
    val taskId: String,
)
