/*
 * Handles touches on the calendar. Mode 0 passes every event to the fragment's swipe handling. Any
 * other mode drives a press-and-drag scrub over the garden grid. On down or move it hit-tests the
 * finger against the on-screen bounds of each shown cell in cellMap and, for a matching future
 * cell, draws its icon and shows a tooltip. On up or cancel it schedules the fragment's
 * hideRunnable. The dayIconsReady flag tracks whether a scrub is showing a tooltip, and it decides
 * whether the listener consumes events.
 */
package app.timeline2;

import kotlin.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GardenTouchListener
implements View.OnTouchListener {
    public final int mode;
    public final CalendarFragment host;

    public GardenTouchListener(CalendarFragment calendarFragment, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        CalendarFragment calendarFragment = this.host;
        switch (mode) {
            default: {
                Intrinsics.checkNotNull(motionEvent);
                TimelineUpdateTask hideRunnable = calendarFragment.hideRunnable;
                // Outside GARDEN mode the grid is not the active view, so the event is left for
                // other handlers.
                if (calendarFragment.viewMode != ViewMode.GARDEN) {
                    return false;
                }
                int action = motionEvent.getActionMasked();
                // Masked actions 0 and 2 are down and move and go on to the hit test; 1 and 3 are
                // up and cancel; any other action, such as a second pointer, is consumed only
                // while a scrub is active.
                if (action != 0 && action != 2) {
                    if (action != 1 && action != 3) {
                        return calendarFragment.dayIconsReady;
                    }
                    // gesture ended: hide the tooltip after a delay
                    if (!calendarFragment.dayIconsReady) {
                        return false;
                    }
                    // Clearing the flag first means a second up or cancel in the same gesture
                    // returns false instead of scheduling another hide.
                    calendarFragment.dayIconsReady = false;
                    View tooltip = calendarFragment.tooltipView;
                    if (tooltip != null) {
                        // Removing any earlier post before posting again leaves at most one hide
                        // pending, timed from the latest release.
                        tooltip.removeCallbacks(hideRunnable);
                        tooltip.postDelayed(hideRunnable, calendarFragment.hideDelay);
                    }
                    return true;
                }
                // Raw screen coordinates are used because the cell bounds below come from
                // getLocationOnScreen, so both are in the same space.
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                int touchX = (int) rawX;
                int touchY = (int) rawY;
                int[] location = new int[2];
                Iterator iterator = calendarFragment.cellMap.entrySet().iterator();
                GardenCellMeta meta;
                // find the visible cell under the finger
                while (true) {
                    if (!iterator.hasNext()) {
                        meta = null;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    View cell = (View) entry.getKey();
                    meta = (GardenCellMeta) entry.getValue();
                    // Hidden cells are skipped, so a cell on a page that is not shown cannot be
                    // hit even if its stored coordinates overlap the finger.
                    if (!cell.isShown()) continue;
                    cell.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = cell.getWidth() + left;
                    int bottom = cell.getHeight() + top;
                    // Bounds are half-open: a cell at screen position 100, 200 that is 40 by 40
                    // matches touches with x from 100 to 139 and y from 200 to 239, so touches on
                    // a shared edge go to one cell only.
                    if (left <= touchX && touchX < right && top <= touchY && touchY < bottom) break;
                }
                // With no cell under the finger, the return keeps consuming the gesture only while
                // a scrub is already active, so dragging over gaps does not drop it.
                if (meta == null) {
                    return calendarFragment.dayIconsReady;
                }
                FrameLayout cellView = meta.cellView;
                LocalDate date = meta.date;
                // Only cells flagged future react to the scrub; the same early return also covers
                // cells without a dot or icon view.
                if (!meta.isFuture) {
                    return calendarFragment.dayIconsReady;
                }
                View dotView = meta.dotView;
                if (dotView == null) {
                    return calendarFragment.dayIconsReady;
                }
                ImageView iconView = meta.iconView;
                if (iconView == null) {
                    return calendarFragment.dayIconsReady;
                }
                meta.markerView.setVisibility(View.GONE);
                calendarFragment.showDayIcon(date, dotView, iconView);
                calendarFragment.pendingDate = date;
                // Unlike a tap in DateClickAction, a scrubbed date is not kept, so the confirm
                // action in TimelineClickAction falls back to today.
                calendarFragment.keepSelection = false;
                calendarFragment.selectedView = cellView;
                Pair center = calendarFragment.getViewCenter(dotView);
                // The tooltip is centred on the dot when getViewCenter gives a point for it, and
                // otherwise on the whole cell.
                calendarFragment.showTooltip(date, center == null ? calendarFragment.getViewCenter(cellView) : center, false);
                calendarFragment.dayIconsReady = true;
                View tooltip = calendarFragment.tooltipView;
                if (tooltip != null) {
                    // Any pending hide from an earlier release is cancelled so the tooltip stays
                    // up while the finger is down.
                    tooltip.removeCallbacks(hideRunnable);
                }
                return true;
            }
            case 0: {
                Intrinsics.checkNotNull(motionEvent);
                return calendarFragment.handleSwipe(motionEvent);
            }
        }
    }
}
