/*
 * Waits for the next layout pass of a view and then recomputes the calendar's panel geometry once.
 * It removes itself as soon as it fires. If the fragment is still added, it updates the collapsed
 * position, then the card top, the panel margins and the content top, in that order.
 */
package app.timeline2;

import android.view.View;

public final class GardenLayoutListener
implements View.OnLayoutChangeListener {
    public final CalendarFragment host;

    public GardenLayoutListener(CalendarFragment calendarFragment) {
        this.host = calendarFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the listener fire once; without this, each later layout
        // change would run the whole recalculation again.
        view.removeOnLayoutChangeListener(this);
        CalendarFragment calendarFragment = this.host;
        if (!calendarFragment.isAdded()) {
            return;
        }
        calendarFragment.updateCollapsedPosition();
        // One dimension resource is read once and passed to both the card and the content update,
        // so the two use the same offset together with insetTop.
        int dimensionPixelSize = calendarFragment.getResources().getDimensionPixelSize(2131166074);
        calendarFragment.updateCardTop(calendarFragment.insetTop, dimensionPixelSize);
        calendarFragment.updatePanelMargins();
        calendarFragment.updateContentTop(calendarFragment.insetTop, dimensionPixelSize);
    }
}
