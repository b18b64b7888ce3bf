package picker;

import top.defaults.view.PickerView;

/**
 * The adapter of a picker column: it counts the column's items and makes each one. refresh() tells
 * the picker view that the items changed, so that it redraws them.
 */
public abstract class FooterViewHolder extends PickerView.Adapter<ContentPresenter> {
    public void refresh() {
        notifyDataSetChanged();
    }
}
