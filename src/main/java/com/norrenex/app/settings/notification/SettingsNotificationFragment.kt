/*
 * Shows the notification settings screen with the system permission status, rows A to D, a
 * collect-push switch and hour and minute pickers. initViews wires throttled click handlers, each
 * a NotificationClickHandler tagged with an index from 0 to 6, and fills the pickers.
 * onBindingReady and onResume refresh the permission text. NotificationSettingsAction tasks tagged
 * 0 and 2 run in the background and are given this fragment, with its shared settings object and
 * settingsService. Any method that calls getBinding only works once the binding has been set.
 */
package com.norrenex.app.settings.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.api.UserApi
import app.base.BindingFragment
import bindings.NotificationSettingsBinding
import callbacks.SelectionCallback
import app.reader.ActionClickListener3
import com.norrenex.app.R
import com.norrenex.app.model.user.UserSettingsVO
import app.callbacks.CallbackAdapter
import app.net.ApiHolder
import app.settings.notify.NotificationClickHandler
import app.settings.notify.NotificationSettingsAction
import app.settings.notify.TwoDigitText
import picker.PickerItemAdapter
import selection.ItemSelectedListener
import tasks.ActionRunnable
import app.ui.util.UiHelpers
import app.util.ResponseUtils

class SettingsNotificationFragment : BindingFragment<NotificationSettingsBinding>() {

    /**
     * Built when the fragment is constructed, by calling ApiHolder.api.create with the UserApi
     * interface.
     */
    @JvmField
    val settingsService = ApiHolder.api.create(UserApi::class.java) as UserApi
    /**
     * toggleCollectPush changes this object in place, and the background tasks receive the
     * fragment that holds it. It starts from fixed defaults, and because it is a var it can be
     * replaced as a whole.
     */
    @JvmField
    var settings = UserSettingsVO(true, true, 9, 0)

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return NotificationSettingsBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().scrollView, CallbackAdapter(19, this))
        getBinding().closeButton.setOnClickListener(ActionClickListener3(20, this))
        // INVISIBLE hides rowE but keeps its space in the layout, unlike GONE.
        getBinding().rowE.visibility = View.INVISIBLE

        UiHelpers.setThrottledClickListener(getBinding().rowA, NotificationClickHandler(this, 0))
        UiHelpers.setThrottledClickListener(getBinding().rowB, NotificationClickHandler(this, 1))
        UiHelpers.setThrottledClickListener(getBinding().rowC, NotificationClickHandler(this, 2))
        UiHelpers.setThrottledClickListener(getBinding().rowD, NotificationClickHandler(this, 3))
        UiHelpers.setThrottledClickListener(getBinding().collectPushIcon, NotificationClickHandler(this, 4))

        // The hour list has 24 entries, for 0 through 23, so each list index equals the hour it
        // shows.
        val hours = mutableListOf<TwoDigitText>()
        val minutes = mutableListOf<TwoDigitText>()
        for (i in 0..23) {
            hours.add(TwoDigitText(i))
        }
        minutes.add(TwoDigitText(0))

        getBinding().picker1.apply {
            val hourCallback = SelectionCallback(22)
            val hourAdapter = PickerItemAdapter(2, hours)
            setAdapter(hourAdapter)
            setOnSelectedItemChangedListener(ItemSelectedListener(hourCallback, 6, hourAdapter))
        }
        getBinding().picker2.apply {
            val minuteCallback = SelectionCallback(22)
            val minuteAdapter = PickerItemAdapter(2, minutes)
            setAdapter(minuteAdapter)
            setOnSelectedItemChangedListener(ItemSelectedListener(minuteCallback, 6, minuteAdapter))
        }
        UiHelpers.setThrottledClickListener(getBinding().switchLabel, NotificationClickHandler(this, 5))
        UiHelpers.setThrottledClickListener(getBinding().frameContainer, NotificationClickHandler(this, 6))
    }

    /**
     * The binding!! throws NullPointerException while binding is null, so every caller must run
     * after inflation.
     */
    fun getBinding(): NotificationSettingsBinding = binding!! as NotificationSettingsBinding

    override fun onBindingReady() {
        // The status text is set on the calling thread, while task 0 is handed to
        // ResponseUtils.runInBackground.
        refreshNotificationStatus()
        ResponseUtils.runInBackground(NotificationSettingsAction(this, 0))
    }

    fun hideBanner() {
        // Fades the container to fully transparent over 200 ms. The end action runs only when the
        // animation ends normally, so a cancelled fade skips it.
        getBinding().frameContainer.animate()
            .alpha(0f)
            .withEndAction(ActionRunnable(4, this))
            .setDuration(200)
            .start()
    }

    fun toggleCollectPush() {
        // The flag is flipped and the icon updated before task 2 is queued, so the fragment's
        // settings already hold the new value when the task runs.
        settings.enableCollectPush = !settings.enableCollectPush
        if (settings.enableCollectPush) {
            getBinding().collectPushIcon.setImageResource(R.drawable.ic_setting_switch_on)
        } else {
            getBinding().collectPushIcon.setImageResource(R.drawable.ic_setting_switch_off)
        }
        ResponseUtils.runInBackground(NotificationSettingsAction(this, 2))
    }

    fun refreshNotificationStatus() {
        val context = requireContext()
        // On API 33 and later, posting notifications needs the POST_NOTIFICATIONS runtime
        // permission. Earlier versions have no such permission, so areNotificationsEnabled reports
        // whether the user has blocked the app's notifications.
        val enabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.areNotificationsEnabled()
        }
        // The title and the description both switch on the same enabled flag, so they always
        // agree.
        getBinding().statusTitle.text = if (enabled) {
            "推送通知已开启"
        } else {
            "推送通知已关闭"
        }
        getBinding().statusDescription.text = if (enabled) {
            "已开启通知权限，可接收以下类型的通知"
        } else {
            "开启后，可选择接收以下类型的通知"
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, because the user can change notification permission in
        // system settings while this screen is in the background.
        refreshNotificationStatus()
    }

}
