package callbacks

import top.defaults.view.PickerView

/** Hears a picker column's selection and keeps the item last selected; kind is the caller's callback kind. */
class SelectionCallback(val kind: Int) : (PickerView.PickerItem?) -> Unit {
    /** The item selected last, or null before the first change. */
    var selected: PickerView.PickerItem? = null

    override fun invoke(item: PickerView.PickerItem?) {
        selected = item
    }
}
