package app.export

/** The file formats the server exports notes, annotations and containers to. */
enum class ExportFormat(val extension: String, val mimeType: String) {
    Txt("txt", "text/plain"),
    Markdown("md", "text/markdown"),
    Html("html", "text/html"),
    Pdf("pdf", "application/pdf"),
    Epub("epub", "application/epub+zip"),
    Zip("zip", "application/zip"),
}
