package app.settings.notify

import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import android.widget.ImageView
import bindings.NotificationSettingsBinding
import top.defaults.view.PickerView

// The names the notification settings' click handler uses for classes and views kept under other names.

/** Uploads the review push settings (kind 1). */
typealias SettingsUploadTask = NotificationSettingsAction

/** An item of the hour column. */
typealias TimePickerItem = TwoDigitText

/** The review push switch icon of the notification settings binding. */
internal val ViewBinding?.reviewPushSwitch: ImageView get() = (this as NotificationSettingsBinding).reviewPushSwitch

/** The banner that holds the hour picker. */
internal val ViewBinding?.timePickerContainer: FrameLayout get() = (this as NotificationSettingsBinding).frameContainer

/** The hour column. */
internal val ViewBinding?.timePicker: PickerView get() = (this as NotificationSettingsBinding).picker1

/** The selected item of this column, or null when it has none. */
@Suppress("UNCHECKED_CAST")
internal fun <T : PickerView.PickerItem> PickerView.getSelectedItem(type: Class<T>): T? {
    val adapter = adapter ?: return null
    val position = selectedItemPosition
    return if (position in 0 until adapter.count) type.cast(adapter.getItem(position)) else null
}
