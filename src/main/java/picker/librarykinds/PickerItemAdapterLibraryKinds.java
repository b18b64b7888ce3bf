package picker.librarykinds;

import java.util.ArrayList;
import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

/**
 * The kinds of PickerItemAdapter that copy library internals and that nothing in the project
 * creates, kept apart from picker/PickerItemAdapter.java as they stood: the date-time picker view's
 * day column (type 0) and number column (type 1), which read that view's private fields. A second
 * copy of the class: it stays out of the build.
 */
final class PickerItemAdapter extends FooterViewHolder {
    public final Object source;
    public final int type;

    public PickerItemAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override // picker.FooterViewHolder
    public final ContentPresenter getItem(int position) {
        switch (type) {
            case 0: {
                // Each position is that many days after c; the clone keeps c itself unchanged.
                Calendar calendar = (Calendar) ((DateTimePickerView) source).c.clone();
                calendar.add(6, position);
                return new DateItem(calendar);
            }
            case 1: {
                // Type 1 items are just their position.
                return new NumberItem(position);
            }
        }
        return null;
    }


    @Override // picker.FooterViewHolder
    public final int getCount() {
        switch (type) {
            case 0: {
                DateTimePickerView dateTimePickerView = (DateTimePickerView) source;
                Calendar calendar = dateTimePickerView.d;
                // With d set, the count is the inclusive day span, so c and d on the same day give
                // 1. Without d it is i.getMaxCount().
                return calendar != null ? TaskActionClickListener.daysBetween(dateTimePickerView.c, calendar) + 1 : dateTimePickerView.i.getMaxCount();
            }
            case 1: {
                // Type 1 needs source to be a PickerView.
                return ((PickerView) source).getMaxCount();
            }
        }
        return 0;
    }
}
