package selection

import top.defaults.view.PickerView

/** Hands each newly selected item of a picker column, read from its adapter, to callback; kind is the caller's listener kind. */
class ItemSelectedListener(
    val callback: (PickerView.PickerItem?) -> Unit,
    val kind: Int,
    val adapter: PickerView.Adapter<*>,
) : PickerView.OnSelectedItemChangedListener {
    override fun onSelectedItemChanged(pickerView: PickerView, previousPosition: Int, selectedItemPosition: Int) {
        callback(if (selectedItemPosition in 0 until adapter.count) adapter.getItem(selectedItemPosition) else null)
    }
}
