/*
 * Pairs an entry name with its raw source string, parsed to ImportSource on each read.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

@Keep
data class ImportEntryVO(
    val name: String = "",
    val source: String = "",
) {
    val importSource: ImportSource
        get() = ImportSource.parse(source)
}
