package picker;

import top.defaults.view.PickerView;

/**
 * An item of a picker column, as the picker adapters hand it out: the picker view's item, which
 * shows its text.
 */
public interface ContentPresenter extends PickerView.PickerItem {
}
