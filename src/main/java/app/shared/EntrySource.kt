package app.shared

import android.view.View
import android.widget.ImageView

/** An entry whose sheet TaskRunnable kinds 6 and 7 settle once its show animation ends. */
class EntrySource(@JvmField val sheet: EntrySheet)

/**
 * The sheet of an entry: an overlay shown while it animates in, the icon, and a placeholder whose
 * image stands in when no icon resource is set (iconRes 0).
 */
class EntrySheet(
    @JvmField val overlay: View,
    @JvmField val icon: ImageView,
    @JvmField val placeholder: ImageView,
) {
    @JvmField
    var iconRes: Int = 0

    @JvmField
    var animating: Boolean = false

    @JvmField
    var pendingShow: Boolean = false

    @JvmField
    var ready: Boolean = false

    @JvmField
    var visible: Boolean = false

    /** Stops the running show animation where it is. */
    fun cancelAnimation() {
        overlay.animate().cancel()
        icon.animate().cancel()
        animating = false
    }
}
