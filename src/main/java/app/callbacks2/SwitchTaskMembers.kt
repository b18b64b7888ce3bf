package app.callbacks2

import android.view.WindowManager
import app.api.IntegrationService
import app.api.TimelineApi
import app.floating.FloatingPlayerWindow
import app.floating.MediaConfig
import app.nav.BaseBindingFragment
import app.net.ApiHolder
import app.timeline2.TimelineFragment
import app.ui.email.EmailBindingFragment
import app.binding.SubSourceListBinding
import binding.EmailBinding
import com.norrenex.app.model.integration.IntegrationItemBean

// The members that SwitchTask reads under other names than its targets give them.

/** An unbound item's first and last marks. */
var IntegrationItemBean.first: Boolean
    get() = isFirst
    set(value) { isFirst = value }

var IntegrationItemBean.last: Boolean
    get() = isLast
    set(value) { isLast = value }

/** Whether the floating player's view is in the window manager. */
var FloatingPlayerWindow.isAttached: Boolean
    get() = attached
    set(value) { attached = value }

/** The window's layout parameters, placed at its current position. */
fun FloatingPlayerWindow.createLayoutParams(): WindowManager.LayoutParams {
    layoutParams.x = x
    layoutParams.y = y
    return layoutParams
}

/** Shows the media item of [config] in the window. */
fun FloatingPlayerWindow.applyState(config: MediaConfig) = bindMediaItem(config)

val EmailBindingFragment.accountService: IntegrationService
    get() = integrationService

/** The callback told of a successful binding. */
val EmailBindingFragment.onSubmitCallback: ((Any?) -> Any?)?
    get() = bindCallback

fun EmailBindingFragment.finishBinding() = dismissAllowingStateLoss()

val EmailBinding.rootLayout
    get() = rootView

val EmailBinding.submitButton
    get() = bindButton

fun BaseBindingFragment<*>.setLoading(loading: Boolean) {
    isLoading = loading
}

val TimelineFragment.timelineApi: TimelineApi
    get() = ApiHolder.api.create(TimelineApi::class.java)

val SubSourceListBinding.titleText
    get() = titleView
