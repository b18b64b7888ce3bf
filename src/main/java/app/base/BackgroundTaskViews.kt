package app.base

import android.view.ViewGroup
import app.binding.RecyclerRefreshBinding
import com.norrenex.app.model.imports.ImportSource

/** The tag list's root, where the task's result messages are shown. */
internal val RecyclerRefreshBinding.rootLayout: ViewGroup get() = rootView

/**
 * Whether a picked file's name fits the source: it ends with the source's file ending, in any
 * case ("Book.EPUB" fits EPUB). A source without a file ending (WeChat Reading, unknown) takes no
 * local file, and neither does a file without a name.
 */
internal fun ImportSource.isSupportedLocalFileName(name: String?): Boolean {
    val ending = localFileTypeHint()
    return ending.isNotEmpty() && name != null && name.endsWith(ending, ignoreCase = true)
}
