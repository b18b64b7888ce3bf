/*
 * Feeds one picker column with hours or minutes read through the shared PickerUpdater's view. Each
 * item is its position shifted by an offset taken from view.c, and getCount removes that same
 * offset, sometimes ending at a bound from view.d.
 */
package picker;

import top.defaults.view.DateTimePickerView;

/**
 * Adapter for the hour and minute columns.
 */
public final class HourMinuteAdapter extends FooterViewHolder {
    public final PickerUpdater picker;
    public final int type;

    /**
     * @param type 0 = hour, 1 = minute.
     */
    public HourMinuteAdapter(PickerUpdater pickerUpdater, int type) {
        this.type = type;
        this.picker = pickerUpdater;
    }

    @Override // picker.FooterViewHolder
    public final ContentPresenter getItem(int position) {
        switch (type) {
            case 0: {
                return new TimelineEventTypeMap(3, getDayOffset() + position);
            }
            default: {
                // The minute value is (position + offset) * view.m: with m = 15 and offset 2,
                // position 1 gives 45.
                return new TimelineEventTypeMap(4, (position + getMonthOffset()) * this.picker.view.m);
            }
        }
    }

    @Override // picker.FooterViewHolder
    public final int getCount() {
        switch (type) {
            case 0: {
                DateTimePickerView dateTimePickerView = this.picker.view;
                // Field 11 is HOUR_OF_DAY. With offset 9 and d at hour 17 the count is 17 - 9 + 1
                // = 9, covering hours 9 to 17.
                return DateTimePickerView.c(dateTimePickerView) ? (dateTimePickerView.d.get(11) - getDayOffset()) + 1 : 24 - getDayOffset();
            }
            default: {
                DateTimePickerView dateTimePickerView2 = this.picker.view;
                // Unless e shares year, day of year and hour with d, all 60 / m slots minus the
                // offset are shown; m must be nonzero.
                if (dateTimePickerView2.d == null || dateTimePickerView2.e.get(1) != this.picker.view.d.get(1) || this.picker.view.e.get(6) != this.picker.view.d.get(6) || this.picker.view.e.get(11) != this.picker.view.d.get(11)) {
                    return (60 / this.picker.view.m) - getMonthOffset();
                }
                DateTimePickerView dateTimePickerView3 = this.picker.view;
                return (dateTimePickerView3.d.get(12) / dateTimePickerView3.m) - getMonthOffset() + 1;
            }
        }
    }

    public int getDayOffset() {
        if (!DateTimePickerView.d(this.picker.view)) {
            return 0;
        }
        return this.picker.view.c.get(11);
    }

    public int getMonthOffset() {
        PickerUpdater pickerUpdater = this.picker;
        DateTimePickerView dateTimePickerView = pickerUpdater.view;
        if (dateTimePickerView.e.get(1) == pickerUpdater.view.c.get(1) && this.picker.view.e.get(6) == this.picker.view.c.get(6) && this.picker.view.e.get(11) == this.picker.view.c.get(11)) {
            // Rounds c's minute (field 12) up to the next multiple of m: minute 20 with m = 15
            // gives 1 + 1 = 2, so the first item is minute 30.
            return this.picker.view.c.get(12) / this.picker.view.m + (this.picker.view.c.get(12) % this.picker.view.m != 0 ? 1 : 0);
        }
        return 0;
    }
}
