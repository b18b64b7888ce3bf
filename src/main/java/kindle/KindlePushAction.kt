package kindle

import app.export.ExportFormat
import app.export.ExportLauncher
import app.export.ExportRequest
import app.export.SortedIdList
import app.ui.ToastUtils
import com.norrenex.app.home.data.SimpleTextNoteDetailVO
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment

/**
 * The "push to printer" item of a book's highlight list: the chosen notes are exported as a PDF
 * in print style and handed to the print dialog, the way a collection is printed. kind names the
 * menu item (14); no other kind is handed in. With no note ids only a toast shows.
 */
class KindlePushAction(
    val fragment: Annotation2ndListFragment,
    val ids: List<String>,
    val detail: SimpleTextNoteDetailVO?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (ids.isEmpty()) {
            ToastUtils.showPleaseSelect("导出的内容")
            return
        }
        val title = if (ids.size == 1) detail?.title else null
        val request = ExportRequest(
            ids = SortedIdList(fragment.sort.value, fragment.sortBy.value, ids),
            format = ExportFormat.Pdf,
            style = "print",
            requestedTitle = title,
        )
        ExportLauncher.launchWithTitle(fragment, request, title, 0)
    }
}
