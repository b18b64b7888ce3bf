package com.norrenex.app.model.annotation

import androidx.annotation.Keep

/**
 * What to export: the annotations of the notes in idList, in the given order and format.
 */
@Keep
data class AnnotationExportParamBean(
    val format: String,
    val idList: List<String>,
    val sort: String?,
    val sortBy: String?,
    val scene: String? = "default",
)
