/*
 * Deferred jobs for the calendar fragment, picked by mode. Mode 1 recomputes the card top, the
 * panel margins and the content top from insetTop and a dimension resource. Mode 0 hides the
 * tooltip, resets it and clears highlighted dates. Any other mode redraws the garden for the
 * current year. Modes 1 and the fallback first check that the fragment is still attached, because
 * they run later from a queue.
 */
package app.timeline2;

import android.view.View;

public final class TimelineUpdateTask
implements Runnable {
    public final int mode;
    public final CalendarFragment host;

    public TimelineUpdateTask(CalendarFragment calendarFragment, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CalendarFragment calendarFragment = this.host;
        switch (mode) {
            case 1: {
                // Both the added state and a live view are required, since the updates below touch
                // the layout.
                if (!calendarFragment.isAdded() || calendarFragment.getView() == null) break;
                // The card top, the panel margins and the content top are updated in the same
                // order as in GardenLayoutListener, with the same dimension read for both top
                // updates.
                calendarFragment.updateCardTop(calendarFragment.insetTop,
                        calendarFragment.getResources().getDimensionPixelSize(2131166074));
                calendarFragment.updatePanelMargins();
                calendarFragment.updateContentTop(calendarFragment.insetTop,
                        calendarFragment.getResources().getDimensionPixelSize(2131166074));
                break;
            }
            case 0: {
                View tooltip = calendarFragment.tooltipView;
                if (tooltip != null) {
                    // The running animation is cancelled first so it cannot keep changing alpha or
                    // translation after the reset below.
                    tooltip.animate().cancel();
                    tooltip.setVisibility(View.GONE);
                    // The alpha and translations are restored to their resting values while the
                    // view is hidden, so the next showing starts from a clean state.
                    tooltip.setAlpha(1.0f);
                    tooltip.setTranslationY(0.0f);
                    tooltip.setTranslationX(0.0f);
                }
                // The true flag here differs from the false used by DateClickAction; what it
                // controls is decided inside clearDateViews.
                calendarFragment.clearDateViews(true);
                break;
            }
            default: {
                if (!calendarFragment.isAdded() || calendarFragment.viewMode != ViewMode.GARDEN) break;
                // The year comes from today(), so this fallback always shows the current year
                // regardless of any position.
                calendarFragment.renderYear(CalendarFragment.today().getYear());
            }
        }
    }
}
