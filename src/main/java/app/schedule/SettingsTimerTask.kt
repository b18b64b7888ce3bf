package app.schedule

import app.settings.notify.NotificationSettingsAction
import app.settings.notify.TwoDigitText
import com.norrenex.app.settings.notification.SettingsNotificationFragment

/**
 * Stores the hour chosen for the daily review reminder, on the hour, and uploads the review push
 * settings (NotificationSettingsAction kind 1). Runs off the main thread; kind is the caller's task kind.
 */
class SettingsTimerTask(val fragment: SettingsNotificationFragment, val kind: Int, val hour: TwoDigitText) : () -> Any {
    override fun invoke(): Any {
        fragment.settings = fragment.settings.copy(reviewPushHour = hour.value, reviewPushMinute = 0)
        return NotificationSettingsAction(fragment, 1).invoke() ?: Unit
    }
}
