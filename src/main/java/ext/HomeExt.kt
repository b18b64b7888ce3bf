package ext

import android.app.Dialog
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.callbacks2.SwitchTask
import app.net.Failure
import app.net.Result
import app.net.Success
import app.ui.ToastUtils
import app.ui.util.UiHelpers
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeInitAction
import com.norrenex.app.HomeUpdateFunction
import com.norrenex.app.home.data.ReadDocItem
import com.norrenex.app.model.space.SpaceInfoVO
import com.norrenex.app.utils.NlEvents

/*
 * The home shell's navigation steps, called on HomeActivity. The tab and order work itself is in
 * UiHelpers, the space list load in HomeInitAction, the upgrade notice in HomeUpdateFunction and
 * the event follow-ups in SwitchTask.
 */

fun HomeActivity.buildTabs() = UiHelpers.buildTabs(this)

fun HomeActivity.addTabViews() = UiHelpers.addTabViews(this)

fun HomeActivity.rebuildTabs() = UiHelpers.rebuildTabs(this)

fun HomeActivity.loadSpaceOrders() = UiHelpers.loadSpaceOrders(this)

fun HomeActivity.isSequentialOrder(spaces: ArrayList<SpaceInfoVO>): Boolean =
    UiHelpers.isSequentialOrder(this, spaces)

/** Sorts the spaces by the stored order again and rebuilds the tabs, showing the current space. */
fun HomeActivity.refreshSpaces() {
    loadSpaceOrders()
    rebuildTabs()
}

/** Loads the space list from the server; the tabs are rebuilt when it differs from the one shown. */
fun HomeActivity.updateSpaceList() {
    HomeInitAction(this, 1).invoke()
}

/** Offers the update when the server's version answer says one is needed. */
fun HomeActivity.showUpgradeNotice(info: Result<*>?) {
    if (info != null) HomeUpdateFunction(this, 0).invoke(info)
}

/** Switches to the space of the subscription just answered and reloads the space list. */
fun HomeActivity.showAnswerSubscribe(event: NlEvents.AnswerSubscribe) {
    SwitchTask(this, 18, event).invoke()
}

/**
 * Ends the saving of a shared link: the loading dialog closes, and the saved item opens the tag
 * picker, or the server's message is shown.
 */
fun HomeActivity.showSaveShareResult(result: Result<*>?, text: String, dialog: Dialog) {
    dialog.dismiss()
    when (result) {
        is Success<*> -> (result.data as? ReadDocItem)?.let { SwitchTask(this, 17, it).invoke() }
        is Failure<*> -> ToastUtils.showWarningToast(result.message)
        else -> ToastUtils.showWarningToast(text)
    }
}

/** Shows the right-hand pane, sliding and fading it in. */
fun ViewGroup.showWithSlide() {
    isVisible = true
    UiHelpers.fadeSlideIn(this)
}
