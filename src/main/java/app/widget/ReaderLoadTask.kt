package app.widget

import android.content.Context
import app.reader2.ReaderParams
import com.norrenex.app.HomeHelper
import helpers.ContentUtils
import reader.ReaderFragment

/**
 * Opens a note in the reader over the home shell, once the home screen is resumed (a widget tap
 * or a WeChat message queues it through HomeHelper.runWhenResumed). The page is the note's web
 * address, at the position the params carry.
 */
class ReaderLoadTask(private val params: ReaderParams) : (Any?) -> Unit {

    constructor(context: Context, params: ReaderParams) : this(params)

    override fun invoke(home: Any?) {
        val fragment = ReaderFragment()
        fragment.setParams(params, ContentUtils.getBaseUrl() + params.noteId + "?" + (params.position ?: ""), false)
        HomeHelper.showFragment(fragment, true)
    }
}
