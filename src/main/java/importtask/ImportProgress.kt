package importtask

import android.view.View

/** Watches a running import: each check reads its progress again. */
fun interface ImportProgressWatcher {
    fun check()
}

/**
 * One posted check of an [ImportProgressWatcher]. Two checks of the same watcher and kind are
 * equal, but a view's queue matches the posted instance itself, not an equal one.
 */
data class ProgressRunnable(val watcher: ImportProgressWatcher, val kind: Int) : Runnable {
    override fun run() {
        watcher.check()
    }
}

/** The view that the progress checks are posted on. */
class ViewRef(val view: View?)
