/*
 * Click handlers for the calendar screen, with the mode picking the action. Modes 5 to 7 collapse
 * or expand the NOW panel, and modes 1 and 2 switch between NOW and GARDEN view modes. Modes 3 and
 * 4 reach into the hosting HomeActivity to open the space switcher or the content editor. Mode 0
 * leaves the screen. Any other mode confirms the pending date from the garden grid, moving to NOW
 * and selecting either that date or today.
 */
package app.timeline2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norrenex.app.HomeActivity;

import java.time.LocalDate;
import java.util.ArrayList;

import app.bridelix.SpaceSwitchDialog;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineClickAction
implements Function1 {
    public final int mode;
    public final CalendarFragment host;

    public TimelineClickAction(CalendarFragment calendarFragment, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        View view = (View) arg;
        CalendarFragment calendarFragment = this.host;
        switch (mode) {
            case 7: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Mode 7 collapses unconditionally, whatever the view mode.
                calendarFragment.setExpanded(false);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Modes 6 and 5 act only in NOW mode and only when the panel is in the opposite
                // state, so repeated clicks do nothing extra.
                if (calendarFragment.viewMode == ViewMode.NOW && !calendarFragment.expanded) {
                    calendarFragment.setExpanded(true);
                }
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                if (calendarFragment.viewMode == ViewMode.NOW && calendarFragment.expanded) {
                    calendarFragment.setExpanded(false);
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentActivity activity = calendarFragment.getActivity();
                HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                // Modes 4 and 3 do nothing when the fragment is not hosted by a HomeActivity.
                if (homeActivity == null) break;
                homeActivity.openEditContent();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentActivity activity = calendarFragment.getActivity();
                HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                if (homeActivity == null) break;
                ArrayList spaceInfos = homeActivity.spaceInfos;
                // With no spaces there is nothing to switch to, so no dialog is shown.
                if (spaceInfos.isEmpty()) break;
                SpaceSwitchDialog dialog = new SpaceSwitchDialog();
                // The dialog gets its own copy of the list, so changes to one list do not show up
                // in the other.
                dialog.spaces = new ArrayList<>(spaceInfos);
                dialog.selectedSpaceId = null;
                dialog.quickSwitchMode = true;
                // The dialog is shown through the activity's fragment manager, tagged with the
                // simple class name of SpaceSwitchDialog.
                dialog.show(homeActivity.getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(SpaceSwitchDialog.class).getSimpleName());
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                if (calendarFragment.viewMode != ViewMode.GARDEN) {
                    // Modes 2 and 1 call onViewModeChanged only when the mode actually changes, so
                    // clicking the current mode's button does nothing.
                    calendarFragment.viewMode = ViewMode.GARDEN;
                    calendarFragment.onViewModeChanged();
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                if (calendarFragment.viewMode != ViewMode.NOW) {
                    calendarFragment.viewMode = ViewMode.NOW;
                    calendarFragment.onViewModeChanged();
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                ResponseUtils.finishOrExit(calendarFragment);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                LocalDate pendingDate = calendarFragment.pendingDate;
                // Without a pending date, set by a garden tap or scrub, the confirm click does
                // nothing.
                if (pendingDate == null) break;
                if (calendarFragment.viewMode != ViewMode.NOW) {
                    calendarFragment.viewMode = ViewMode.NOW;
                    calendarFragment.onViewModeChanged();
                }
                // The pending date is kept only if it is not after today and came from a tap,
                // which sets keepSelection. A scrubbed date, or a date after today, selects today
                // instead. For example, a tapped date yesterday is selected, while a tapped date
                // tomorrow selects today.
                if (!pendingDate.isAfter(CalendarFragment.today()) && calendarFragment.keepSelection) {
                    calendarFragment.selectDate(pendingDate);
                } else {
                    calendarFragment.selectDate(CalendarFragment.today());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
