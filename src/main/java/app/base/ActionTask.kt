package app.base

/** The task that ActionHandler starts is the BackgroundTask of the same kind. */
typealias ActionTask = BackgroundTask
