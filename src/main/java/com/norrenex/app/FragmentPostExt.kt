package com.norrenex.app

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Runs [action] on the main thread after [delayMillis], only if the fragment is still added then.
 */
fun Fragment.postDelay(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (isAdded) action()
    }, delayMillis)
}
