/*
 * Formats a Calendar day as picker text: a fixed label when it is today, otherwise the short month
 * name, day of month and short weekday.
 */
package picker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picker item showing the day held in {@link #date}.
 */
public final class DateItem implements ContentPresenter {
    public final Calendar date;

    public DateItem(Calendar calendar) {
        this.date = calendar;
    }

    @Override // picker.ContentPresenter
    public final String getText() {
        Calendar calendar = Calendar.getInstance();
        // Fields 1 and 6 are YEAR and DAY_OF_YEAR, so the match is by calendar day, not time of
        // day.
        if (calendar.get(1) == this.date.get(1) && calendar.get(6) == this.date.get(6)) {
            return "今天";
        }
        StringBuilder sb = new StringBuilder(this.date.getDisplayName(2, 1, Locale.getDefault()));
        // Only the exact zh_CN locale takes this branch, which joins the day to the month with no
        // space.
        if (Locale.getDefault().equals(Locale.CHINA)) {
            sb.append(this.date.get(5));
            sb.append("日");
        } else {
            sb.append(" ");
            sb.append(this.date.get(5));
        }
        sb.append(" ");
        sb.append(this.date.getDisplayName(7, 1, Locale.getDefault()));
        return sb.toString();
    }
}
