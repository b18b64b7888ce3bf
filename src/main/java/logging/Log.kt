package logging

import app.callbacks.DimenUtils

/** Writes a debug line to the log, tagged with the calling object's class. */
fun Any.logDebug(message: String) = DimenUtils.logDebug(this, message)
