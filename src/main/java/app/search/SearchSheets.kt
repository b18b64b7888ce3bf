package app.search

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows a bottom sheet over this screen, under the sheet's class name as its tag. */
internal fun Fragment.showBottomSheet(sheet: DialogFragment) {
    sheet.show(childFragmentManager, sheet.javaClass.name)
}

/** Redraws every row of this list, as after its data was replaced. */
internal fun androidx.recyclerview.widget.RecyclerView.refreshAdapter() {
    app.ui.util.UiHelpers.refreshAdapter(this)
}
