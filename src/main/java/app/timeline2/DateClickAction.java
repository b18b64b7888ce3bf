/*
 * Handles a click on a date view for the host CalendarFragment, and the mode fixed at construction
 * picks the behaviour. Mode 0 selects the captured date straight away. Any other mode treats the
 * click as a garden-cell tap: it clears earlier date highlights, may draw the day's icon, records
 * the date as pending and opens a tooltip over the view.
 */
package app.timeline2;

import kotlin.jvm.functions.Function1;
import android.view.View;
import android.widget.ImageView;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DateClickAction
implements Function1 {
    public final int mode;
    public final CalendarFragment host;
    public final LocalDate date;

    public DateClickAction(CalendarFragment calendarFragment, LocalDate localDate, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
        this.date = localDate;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        View view = (View) arg;
        CalendarFragment calendarFragment = this.host;
        switch (mode) {
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                calendarFragment.clearDateViews(false);
                // The clicked view must be the same instance that was used as a key in cellMap; if
                // it is not, meta is null and no icon is drawn, but the tooltip below still opens.
                GardenCellMeta meta = (GardenCellMeta) calendarFragment.cellMap.get(view);
                LocalDate date = this.date;
                // The icon is drawn only for a known cell that is not flagged future and that has
                // both a dot view and an icon view.
                if (meta != null && !meta.isFuture) {
                    View dotView = meta.dotView;
                    if (dotView != null) {
                        ImageView iconView = meta.iconView;
                        if (iconView != null) {
                            calendarFragment.showDayIcon(date, dotView, iconView);
                        }
                    }
                }
                calendarFragment.pendingDate = date;
                // Setting keepSelection to true lets the confirm action in TimelineClickAction
                // select this date as it is, as long as it is not after today.
                calendarFragment.keepSelection = true;
                calendarFragment.selectedView = view;
                calendarFragment.showTooltip(date, calendarFragment.getViewCenter(view), true);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                LocalDate date = this.date;
                // Mode 0 requires a date; a null one fails here before selectDate is reached.
                Intrinsics.checkNotNull(date);
                calendarFragment.selectDate(date);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
