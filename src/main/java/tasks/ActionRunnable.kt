package tasks

import android.view.View
import app.dialog.AuthDialog
import com.airbnb.lottie.LottieAnimationView
import com.norrenex.app.settings.notification.SettingsNotificationFragment

/**
 * A step run after an animation ends or a delay: kind 4 takes away the notification settings' hour banner once it
 * has faded; after a share, kind 28 plays the prompt's result animation and kind 29 closes the prompt.
 */
class ActionRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as SettingsNotificationFragment).getBinding().frameContainer.visibility = View.GONE
            28 -> (target as LottieAnimationView).playAnimation()
            29 -> (target as AuthDialog).dismiss()
        }
    }
}
