package com.norrenex.app.model.imports

import androidx.annotation.Keep
import y8.c_2

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class ImportTaskVO(
    @c_2("id")
    val id: String = "",
    @c_2("originalFilename")
    val originalFilename: String = "",
    @c_2("source")
    val source: String = ""
)
