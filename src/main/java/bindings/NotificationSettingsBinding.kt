/*
 * Turns the notification settings layout into typed fields. inflate inflates the layout and passes
 * its root to bind, which finds each required view by id and fails at once, naming the missing
 * resource, if any id is absent. The constructor keeps every view it gets and derives three more
 * fields from two of them, so there is one object per screen with no further state.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.norrenex.app.R
import top.defaults.view.PickerView

/**
 * The notification settings screen (fragment_settings_notification): a header, the permission status and a row per
 * push kind in a scrolling list, and the hour picker banner over them. collectSwitch and reviewSwitch are the same views as
 * collectPushIcon and reviewPushSwitch.
 */
class NotificationSettingsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val header: View,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val content: LinearLayout,
    @JvmField val statusTitle: TextView,
    @JvmField val statusDescription: TextView,
    @JvmField val closeButton: View,
    @JvmField val rowA: View,
    @JvmField val rowB: View,
    @JvmField val hourText: TextView,
    @JvmField val rowC: View,
    @JvmField val reviewPushSwitch: ImageView,
    @JvmField val rowD: View,
    @JvmField val collectPushIcon: ImageView,
    @JvmField val rowE: View,
    @JvmField val frameContainer: FrameLayout,
    @JvmField val picker1: PickerView,
    @JvmField val picker2: PickerView,
    @JvmField val switchLabel: TextView,
) : ViewBinding {
    @JvmField val collectSwitch: ImageView = collectPushIcon
    @JvmField val reviewSwitch: ImageView = reviewPushSwitch
    /** The scrolling list of rows. */
    @JvmField val list: View = scrollView

    /**
     * Returns the ConstraintLayout that bind cast the inflated view to.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * The layout is inflated with no parent and not attached, so the caller must add the
         * returned root to a container itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationSettingsBinding =
            bind(inflater.inflate(R.layout.fragment_settings_notification, null, false))

        @JvmStatic
        fun bind(view: View): NotificationSettingsBinding {
            // T is taken from the constructor parameter that each call fills, so one helper serves
            // every view type.
            fun <T : View> need(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            // The arguments follow the constructor's order, and list, collectSwitch and
            // reviewSwitch are not passed because they are derived.
            return NotificationSettingsBinding(
                view as ConstraintLayout, need(R.id.header), need(R.id.scrollView), need(R.id.content), need(R.id.statusTitle), need(R.id.statusDescription),
                need(R.id.closeButton), need(R.id.rowA), need(R.id.rowB), need(R.id.hourText), need(R.id.rowC),
                need(R.id.reviewPushSwitch), need(R.id.rowD), need(R.id.collectPushIcon), need(R.id.rowE),
                need(R.id.frameContainer), need(R.id.picker1), need(R.id.picker2), need(R.id.switchLabel),
            )
        }
    }
}
