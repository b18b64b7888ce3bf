/*
 * Feeds the year, month or day column of the date picker from the shared view. A column starts at
 * an offset taken from view.c when view.e lies in c's year (and, for days, in c's month). getCount
 * subtracts that offset and stops at view.d when d is set and its year or month matches.
 */
package picker;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

/**
 * Column adapter.
 */
public final class PickerColumnAdapter extends FooterViewHolder {
    public final PickerUpdater picker;
    public final int type;

    /**
     * @param type 0 = year, 1 = month, 2 = day.
     */
    public PickerColumnAdapter(PickerUpdater picker, int type) {
        this.type = type;
        this.picker = picker;
    }

    @Override // picker.FooterViewHolder
    public final ContentPresenter getItem(int position) {
        switch (type) {
            case 0: {
                return new TimelineEventTypeMap(0, picker.view.c.get(1) + position);
            }
            case 1: {
                // MONTH is zero-based in Calendar, so with offset 3 position 0 holds the value 3,
                // which is April.
                return new TimelineEventTypeMap(1, getMonthOffset() + position);
            }
            default: {
                // The +1 turns a zero-based position into a day of month: with offset 9, position
                // 0 gives day 10.
                return new TimelineEventTypeMap(2, position + getDayOffset() + 1);
            }
        }
    }

    @Override // picker.FooterViewHolder
    public final int getCount() {
        switch (type) {
            case 0: {
                DateTimePickerView dateTimePickerView = this.picker.view;
                Calendar calendar = dateTimePickerView.d;
                // Without view.d, or when compare(c, d) is positive, the count comes from the year
                // column's getMaxCount; otherwise the years from c to d count inclusively, so 2020
                // to 2025 gives 6.
                if (calendar == null || TaskActionClickListener.compare(dateTimePickerView.c, calendar) > 0) {
                    return this.picker.view.f.getMaxCount();
                }
                DateTimePickerView dateTimePickerView2 = this.picker.view;
                return dateTimePickerView2.d.get(1) - dateTimePickerView2.c.get(1) + 1;
            }
            case 1: {
                DateTimePickerView dateTimePickerView3 = this.picker.view;
                if (dateTimePickerView3.d == null || dateTimePickerView3.e.get(1) != this.picker.view.d.get(1)) {
                    return 12 - getMonthOffset();
                }
                DateTimePickerView dateTimePickerView4 = this.picker.view;
                return (dateTimePickerView4.d.get(2) - getMonthOffset()) + 1;
            }
            default: {
                DateTimePickerView dateTimePickerView5 = this.picker.view;
                if (dateTimePickerView5.d == null || dateTimePickerView5.e.get(1) != this.picker.view.d.get(1) || this.picker.view.e.get(2) != this.picker.view.d.get(2)) {
                    // Field 5 is DAY_OF_MONTH; getActualMaximum follows the month's length, so
                    // February of a leap year gives 29 before the offset is removed.
                    return this.picker.view.e.getActualMaximum(5) - getDayOffset();
                }
                // The offset is c's day minus 1, so both ends are already counted: c on the 10th
                // and d on the 15th give 15 - 9 = 6.
                return this.picker.view.d.get(5) - getDayOffset();
            }
        }
    }

    public int getDayOffset() {
        DateTimePickerView dateTimePickerView = this.picker.view;
        if (dateTimePickerView.e.get(1) == dateTimePickerView.c.get(1) && dateTimePickerView.e.get(2) == dateTimePickerView.c.get(2)) {
            return dateTimePickerView.c.get(5) - 1;
        }
        return 0;
    }

    public int getMonthOffset() {
        DateTimePickerView dateTimePickerView = this.picker.view;
        if (dateTimePickerView.e.get(1) == dateTimePickerView.c.get(1)) {
            return dateTimePickerView.c.get(2);
        }
        return 0;
    }
}
