/*
 * Handles clicks on the notification settings screen, and kind picks the action. Kind 0 opens the
 * system notification settings for this app. Kinds 1 and 2 drive the review-push switch and the
 * hour picker. Kinds 3 and 4 both call toggleCollectPush, kind 5 saves the picked time, and any
 * other kind only hides the banner. Switch changes write the fragment's settings first, then
 * upload them with SettingsUploadTask on a background thread.
 */
package app.settings.notify

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import app.launch.openAppSettings
import app.schedule.SettingsTimerTask
import app.callbacks2.TaskRunner
import app.util.ResponseUtils
import com.norrenex.app.R
import com.norrenex.app.settings.notification.SettingsNotificationFragment

 class NotificationClickHandler(
    val fragment: SettingsNotificationFragment,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Checking for a matching activity avoids starting an intent that nothing
                    // handles. The catch also falls back to the general app settings if the launch
                    // throws anyway.
                    if (context.packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ).isNotEmpty()) {
                        context.startActivity(intent)
                    } else {
                        context.openAppSettings()
                    }
                } catch (e: Exception) {
                    context.openAppSettings()
                }
            }

            1 -> with(fragment) {

                // When review push is off, a click turns it on and uploads. When it is already on,
                // the click only reveals the hour picker and uploads nothing.
                if (!settings.enableReviewPush) {
                    binding.reviewPushSwitch.setImageResource(R.drawable.uist_setting_switch_on)
                    settings.enableReviewPush = true
                    ResponseUtils.runInBackground(SettingsUploadTask(this, 1))
                } else {

                    binding.timePickerContainer.visibility = View.VISIBLE
                    // Alpha starts at 0, so the picker fades in over 200 ms instead of appearing
                    // at once.
                    binding.timePickerContainer.alpha = 0f
                    binding.timePickerContainer.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start()
                    // The stored hour is used directly as the wheel position. For example,
                    // reviewPushHour 8 selects item 8.
                    binding.timePicker.setSelectedItemPosition(settings.reviewPushHour)
                }
            }

            2 -> with(fragment) {
                // Unlike kind 1, this flips the flag both ways and uploads after either change.
                // The switch image follows the new value.
                settings.enableReviewPush = !settings.enableReviewPush
                if (settings.enableReviewPush) {
                    binding.reviewPushSwitch.setImageResource(R.drawable.uist_setting_switch_on)
                } else {
                    binding.reviewPushSwitch.setImageResource(R.drawable.uist_setting_switch_off)
                }
                ResponseUtils.runInBackground(SettingsUploadTask(this, 1))
            }

            3 -> {
                fragment.toggleCollectPush()
            }

            4 -> {
                fragment.toggleCollectPush()

            }

            5 -> with(fragment) {
                val selectedItem =
                    binding.timePicker.getSelectedItem(TimePickerItem::class.java) as TimePickerItem
                // The chosen item goes to the timer task before the banner is hidden.
                ResponseUtils.runInBackground(SettingsTimerTask(this, 2, selectedItem));
                hideBanner()
            }

            else -> {
                fragment.hideBanner()
            }
        }
    }
}
