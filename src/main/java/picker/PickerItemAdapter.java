package picker;

import java.util.ArrayList;
import java.util.Calendar;


/**
 * Adapter for a fixed list of items: source is an ArrayList of ContentPresenter, whatever the
 * type. The date-time picker view's day and number columns are kinds of the out-of-build copy,
 * picker/librarykinds/PickerItemAdapterLibraryKinds.java.
 */
public final class PickerItemAdapter extends FooterViewHolder {
    public final Object source;
    public final int type;

    public PickerItemAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override // picker.FooterViewHolder
    public final ContentPresenter getItem(int position) {
        switch (type) {
            default: {
                // Any other type needs source to be an ArrayList of ContentPresenter.
                return (ContentPresenter) ((ArrayList) source).get(position);
            }
        }
    }

    @Override // picker.FooterViewHolder
    public final int getCount() {
        switch (type) {
            default: {
                return ((ArrayList) source).size();
            }
        }
    }
}
