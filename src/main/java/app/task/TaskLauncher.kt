package app.task

import android.app.Activity
import app.util.ResponseUtils

/**
 * Starts the kind tasks: launch runs one on the shared background pool, launchIn posts one to the
 * host activity's UI thread (dropped once the activity is finishing).
 */
object TaskLauncher {
    @JvmStatic
    fun launch(task: () -> Any?) {
        ResponseUtils.runInBackground(task)
    }

    @JvmStatic
    fun launchIn(host: Activity, task: () -> Any?) {
        ResponseUtils.runOnUiThreadSafe(host, task)
    }
}
