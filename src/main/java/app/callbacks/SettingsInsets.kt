package app.callbacks

import bindings.NotificationSettingsBinding
import com.norrenex.app.settings.notification.SettingsNotificationFragment

/** The notification settings' binding; throws while the fragment has no views. */
internal fun SettingsNotificationFragment.requireBinding(): NotificationSettingsBinding = getBinding()
