package app.export

/**
 * What to export ([ContainerInfo] or [SortedIdList]), the format, the server's scene ("print" for a
 * printable PDF, else "default") and the title that names the file.
 */
class ExportRequest(
    val ids: Any,
    val format: ExportFormat,
    val style: String? = null,
    val requestedTitle: String? = null,
) {
    /** As called with the generated defaults mask; every argument is given, so the mask is unused. */
    constructor(ids: Any, format: ExportFormat, style: String?, requestedTitle: String?, defaultsMask: Int) :
        this(ids, format, style, requestedTitle)

    val scene: String get() = style ?: "default"
}
