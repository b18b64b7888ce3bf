package com.norrenex.app.model.imports

import androidx.annotation.Keep
import app.imports2.ImportSourceParser

/**
 * Where an import comes from. rawValue is the server's name for it; a file source lists the MIME
 * types the file picker offers, and WeChat Reading, which is pasted as text, lists none. iconName is
 * the drawable that the import lists show for it; blank when it has none.
 */
@Keep
enum class ImportSource(val rawValue: String, val displayName: String, private val mimeTypes: Array<String>, private val fileTypeHint: String, val iconName: String) {
    PDF("PDF", "PDF", arrayOf("application/pdf"), ".pdf", "ic_import_pdf"),
    EPUB("EPUB", "EPUB", arrayOf("application/epub+zip"), ".epub", "ic_import_epub"),
    TXT("TXT", "TXT", arrayOf("text/plain"), ".txt", "ic_import_txt"),
    MARKDOWN("MARKDOWN", "Markdown", arrayOf("text/markdown", "text/x-markdown", "text/plain", "application/octet-stream"), ".md", "ic_import_markdown"),
    HTML("HTML", "HTML", arrayOf("text/html"), ".html", "ic_import_html"),
    WE_READ("WE_READ", "微信读书", arrayOf(), "", "ic_import_wechat_reading"),
    UNKNOWN("UNKNOWN", "未知", arrayOf(), "", "");

    /** The MIME types the document picker offers for this source; empty when none apply. */
    fun documentMimeTypes(): Array<String> = mimeTypes.copyOf()

    /** The file ending that the source takes, for the hint shown when a file does not match. */
    fun localFileTypeHint(): String = fileTypeHint

    companion object {
        @JvmStatic
        fun parse(value: String?): ImportSource = ImportSourceParser.parse(value)
    }
}
