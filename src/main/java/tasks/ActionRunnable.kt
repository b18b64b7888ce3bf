package tasks

import android.view.View
import com.norrenex.app.settings.notification.SettingsNotificationFragment

/** A step run after an animation ends; kind 4 takes away the notification settings' hour banner once it has faded. */
class ActionRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as SettingsNotificationFragment).getBinding().frameContainer.visibility = View.GONE
        }
    }
}
