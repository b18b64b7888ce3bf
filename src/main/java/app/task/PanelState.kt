package app.task

/**
 * A panel's idle bookkeeping, read by TaskRunnable kind 5: after five idle minutes the player
 * state held by the panel turns auto-hide on and the idle time starts again.
 */
class PanelState(@JvmField val holder: PanelHolder) {
    @JvmField
    var idleMillis: Long = 0L
}

/** Holds what a panel shows; for the player panel, a PlayerState. */
class PanelHolder(@JvmField var content: Any?)

/** Whether the player panel hides itself. */
class PlayerState {
    @JvmField
    var autoHide: Boolean = false
}
