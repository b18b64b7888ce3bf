// The kinds of MultiCallback that copy library internals and that nothing in the project creates, kept apart as they stood:
// the date-time picker view's selection listeners (kind 28, the day-of-month column, and the hour column), which only the
// picker view's own update steps (picker/PickerUpdater, a library copy) create. The class in MultiCallback.java keeps the
// project's kinds; this class stays out of the build.
package eventdispatch.librarykinds;

import picker.DateUnitItem;
import picker.EntryViewHolder;
import picker.PickerUpdater;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

public final class MultiCallbackLibraryKinds implements EntryViewHolder {
    public final Object target;
    public final int kind;

    public MultiCallbackLibraryKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPickerSelected(PickerView pickerView, int previousPosition, int position) {
        final DateTimePickerView dateTimePickerView;
        // Kind 28 handles the day-of-month column and every other kind handles the hour column.
        // Both write the calendar only when the selected position is already the adjusted one.
        switch (this.kind) {
            case 28: {
                final PickerUpdater pickerUpdater = (PickerUpdater) this.target;
                dateTimePickerView = pickerUpdater.view;
                int adjusted;
                if (DateTimePickerView.f(dateTimePickerView, 2)) {
                    adjusted = DateTimePickerView.g(dateTimePickerView, pickerView, dateTimePickerView.e.get(Calendar.DAY_OF_MONTH));
                } else {
                    adjusted = position;
                }
                // When the position has to be corrected, the column is moved and the method
                // returns without writing the calendar.
                if (position != adjusted) {
                    dateTimePickerView.h.setSelectedItemPosition(adjusted);
                    return;
                }
                final DateUnitItem dateTimeUnit = (DateUnitItem) pickerView.getAdapter().a(position);
                dateTimePickerView.e.set(Calendar.DAY_OF_MONTH, dateTimeUnit.value);
                DateTimePickerView.e(dateTimePickerView, 2);
                final PickerView pickerView2 = dateTimePickerView.l;
                // If view l exists, only it is refreshed. The update through j runs only when l is
                // null.
                if (pickerView2 != null) {
                    pickerView2.f();
                    return;
                }
                DateTimePickerView.j(new PickerUpdater(dateTimePickerView, 5), new PickerUpdater(dateTimePickerView, 0), dateTimePickerView.j_2, dateTimePickerView.k);
                return;
            }
            default: {
                final PickerUpdater pickerUpdater2 = (PickerUpdater) this.target;
                dateTimePickerView = pickerUpdater2.view;
                int adjusted;
                if (DateTimePickerView.f(dateTimePickerView, 3)) {
                    adjusted = DateTimePickerView.g(dateTimePickerView, pickerView, dateTimePickerView.e.get(Calendar.HOUR_OF_DAY));
                } else {
                    adjusted = position;
                }
                if (position != adjusted) {
                    dateTimePickerView.j_2.setSelectedItemPosition(adjusted);
                    return;
                }
                final DateUnitItem item = (DateUnitItem) pickerView.getAdapter().a(position);
                dateTimePickerView.e.set(Calendar.HOUR_OF_DAY, item.value);
                DateTimePickerView.e(dateTimePickerView, 3);
                dateTimePickerView.k.f();
            }
        }
    }
}
