package app.callbacks2

/** A task that runs on the UI thread: the kinds of TaskRunner, under the name its Kotlin callers use. */
typealias UiAction = TaskRunner
