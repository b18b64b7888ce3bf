/*
 * Carries the key, original filename and source string that create an import task.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

@Keep
data class CreateImportTaskReq(
    val cosKey: String,
    val originalFilename: String,
    val source: String,
)
