package app.container

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentContainerListBinding
import app.util.ResponseUtils

/*
 * Helpers of the collection create and edit sheet (ContainerEditDialog), under the names it calls.
 */

/** Runs action on the main thread while this fragment is still attached; else drops it. */
internal fun Fragment.execIfAttached(action: () -> Unit) {
    ResponseUtils.runIfAttached(this) { action() }
}

/** The sheet's theme, set before its dialog is built. */
internal fun DialogFragment.applyStyle(theme: Int) {
    setStyle(DialogFragment.STYLE_NORMAL, theme)
}

/** Closes this sheet, also when its state is already saved. */
internal fun DialogFragment.dismissCurrent() {
    dismissAllowingStateLoss()
}

/** The collections list, as the sheet refreshes it after an edit. */
internal val FragmentContainerListBinding.recyclerView: RecyclerView get() = rv
