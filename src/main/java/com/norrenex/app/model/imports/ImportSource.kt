package com.norrenex.app.model.imports

import androidx.annotation.Keep
import app.imports2.ImportSourceParser

/**
 * Where an import comes from. rawValue is the server's name for it; a file source lists the MIME
 * types the file picker offers, and WeChat Reading, which is pasted as text, lists none.
 */
@Keep
enum class ImportSource(val rawValue: String, val displayName: String, private val mimeTypes: Array<String>, private val fileTypeHint: String) {
    PDF("PDF", "PDF", arrayOf("application/pdf"), ".pdf"),
    EPUB("EPUB", "EPUB", arrayOf("application/epub+zip"), ".epub"),
    TXT("TXT", "TXT", arrayOf("text/plain"), ".txt"),
    MARKDOWN("MARKDOWN", "Markdown", arrayOf("text/markdown", "text/x-markdown", "text/plain", "application/octet-stream"), ".md"),
    HTML("HTML", "HTML", arrayOf("text/html"), ".html"),
    WE_READ("WE_READ", "微信读书", arrayOf(), ""),
    UNKNOWN("UNKNOWN", "未知", arrayOf(), "");

    /** The MIME types the document picker offers for this source; empty when none apply. */
    fun documentMimeTypes(): Array<String> = mimeTypes.copyOf()

    /** The file ending that the source takes, for the hint shown when a file does not match. */
    fun localFileTypeHint(): String = fileTypeHint

    companion object {
        @JvmStatic
        fun parse(value: String?): ImportSource = ImportSourceParser.parse(value)
    }
}
