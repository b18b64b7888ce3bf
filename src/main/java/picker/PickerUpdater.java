/*
 * Performs one update step on a DateTimePickerView each time it runs, with the step fixed by the
 * action given at construction. Actions 1 and 2 install column adapters that keep this updater and
 * read the view through it. Actions 3 and 4 then move those columns to positions computed from
 * view.e relative to view.c, matching the offsets the adapters apply, and replace the selection
 * listeners around the move.
 */
package picker;

import app.adapter2.CacheDispatcher;
import app.adapter2.DelegatingCallback;
import eventdispatch.MultiCallback;

import top.defaults.view.DateTimePickerView;

/**
 * Runs one of several update steps on a {@link DateTimePickerView}, chosen by {@link #action}.
 */
public final class PickerUpdater implements Runnable {
    /**
     * Fixed at construction, so running the same instance again repeats the same step.
     */
    public final int action;
    public final DateTimePickerView view;

    /**
     * @param action one of
     *               <ul>
     *               <li>0: resets the view's pending state.</li>
     *               <li>1: sets the year, month and day adapters.</li>
     *               <li>2: sets the hour and minute adapters.</li>
     *               <li>3: selects the current date in the date columns.</li>
     *               <li>4: selects the current time in the time columns.</li>
     *               <li>other: refreshes the hour column.</li>
     *               </ul>
     */
    public PickerUpdater(DateTimePickerView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                DateTimePickerView dateTimePickerView = view;
                dateTimePickerView.n = 0;
                return;
            }
            case 1: {
                DateTimePickerView dateTimePickerView2 = (DateTimePickerView) view;
                // Each adapter receives this updater, not the view, and reads view.c, view.d and
                // view.e through it on every getItem and getCount call.
                dateTimePickerView2.f.setAdapter(new PickerColumnAdapter(this, 0));
                dateTimePickerView2.g.setAdapter(new PickerColumnAdapter(this, 1));
                dateTimePickerView2.h.setAdapter(new PickerColumnAdapter(this, 2));
                return;
            }
            case 2: {
                DateTimePickerView dateTimePickerView3 = (DateTimePickerView) view;
                dateTimePickerView3.j_2.setAdapter(new HourMinuteAdapter(this, 0));
                dateTimePickerView3.k.setAdapter(new HourMinuteAdapter(this, 1));
                return;
            }
            case 3: {
                DateTimePickerView dateTimePickerView4 = (DateTimePickerView) view;
                // Listeners are cleared before the positions change and new ones are attached only
                // afterwards, so the selections made below reach none of the listeners.
                dateTimePickerView4.f.setOnSelectedItemChangedListener(null);
                dateTimePickerView4.g.setOnSelectedItemChangedListener(null);
                dateTimePickerView4.h.setOnSelectedItemChangedListener(null);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. These indices invert
                // PickerColumnAdapter's offsets: within c's year, month is counted from c's month,
                // and within c's month, day is counted from c's day.
                int yearIndex = dateTimePickerView4.e.get(1) - dateTimePickerView4.c.get(1);
                int monthIndex;
                int dayIndex = 0;
                if (yearIndex == 0) {
                    int monthDiff = dateTimePickerView4.e.get(2) - dateTimePickerView4.c.get(2);
                    if (monthDiff == 0) {
                        // With c on the 10th and e on the 15th of the same month and year, the day
                        // index is 5, and PickerColumnAdapter's item 5 is 5 + 9 + 1 = 15.
                        dayIndex = dateTimePickerView4.e.get(5) - dateTimePickerView4.c.get(5);
                    } else {
                        dayIndex = dateTimePickerView4.e.get(5) - 1;
                    }
                    monthIndex = monthDiff;
                } else {
                    // Outside c's year the month and day columns start at their first value, so
                    // the raw zero-based month and the day minus 1 serve directly as indices.
                    monthIndex = dateTimePickerView4.e.get(2);
                    dayIndex = dateTimePickerView4.e.get(5) - 1;
                }
                dateTimePickerView4.f.setSelectedItemPosition(yearIndex);
                dateTimePickerView4.g.setSelectedItemPosition(monthIndex);
                dateTimePickerView4.h.setSelectedItemPosition(dayIndex);
                dateTimePickerView4.f.setOnSelectedItemChangedListener(new CacheDispatcher(29, this));
                dateTimePickerView4.g.setOnSelectedItemChangedListener(new DelegatingCallback(27, this));
                dateTimePickerView4.h.setOnSelectedItemChangedListener(new MultiCallback(28, this));
                return;
            }
            case 4: {
                DateTimePickerView dateTimePickerView5 = (DateTimePickerView) view;
                dateTimePickerView5.j_2.setOnSelectedItemChangedListener(null);
                dateTimePickerView5.k.setOnSelectedItemChangedListener(null);
                int hourIndex = 0;
                int minuteIndex;
                // When DateTimePickerView.d is true, the hour index counts from c's hour (field
                // 11), the same offset that HourMinuteAdapter.getDayOffset applies.
                if (DateTimePickerView.d(dateTimePickerView5)) {
                    hourIndex = dateTimePickerView5.e.get(11) - dateTimePickerView5.c.get(11);
                    if (hourIndex == 0) {
                        // With c at 9:20, e at 9:30 and m = 15, the index is (30 - 20) / 15 = 0,
                        // and HourMinuteAdapter shows minute 30 at position 0 for that hour.
                        minuteIndex = (dateTimePickerView5.e.get(12) - dateTimePickerView5.c.get(12)) / dateTimePickerView5.m;
                    } else {
                        minuteIndex = dateTimePickerView5.e.get(12) / dateTimePickerView5.m;
                    }
                } else {
                    // Without that condition the hour column starts at 0, so the hour itself is
                    // the index.
                    hourIndex = dateTimePickerView5.e.get(11);
                    minuteIndex = dateTimePickerView5.e.get(12) / dateTimePickerView5.m;
                }
                dateTimePickerView5.j_2.setSelectedItemPosition(hourIndex);
                dateTimePickerView5.k.setSelectedItemPosition(minuteIndex);
                dateTimePickerView5.j_2.setOnSelectedItemChangedListener(new MultiCallback(29, this));
                dateTimePickerView5.k.setOnSelectedItemChangedListener(new ItemDispatcher(1, this));
                return;
            }
            // Every action value outside 0 to 4 runs this branch.
            default: {
                DateTimePickerView dateTimePickerView6 = view;
                dateTimePickerView6.j_2.f();
                return;
            }
        }
    }
}
