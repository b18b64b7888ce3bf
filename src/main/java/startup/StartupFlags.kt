package startup

/** Flags of the running process: each check they guard runs once per process, not per screen. */
object StartupFlags {
    /** Set once the home screen has made its review check. */
    @JvmField
    var reviewChecked = false
}
