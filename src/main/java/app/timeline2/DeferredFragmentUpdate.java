/*
 * Runs deferred work against the host CalendarFragment from a message queue. Mode 0 looks up the
 * timeline page for a position and refreshes it at once, then posts a TaskRunner built from the
 * same lookup to the pager. Any other mode redraws the garden year given by position, but only
 * while the fragment is attached and still in GARDEN mode.
 */
package app.timeline2;

import app.binding.CalendarBinding;
import app.callbacks.TaskRunner;

public final class DeferredFragmentUpdate
implements Runnable {
    public final int mode;
    public final CalendarFragment host;
    public final int position;

    public DeferredFragmentUpdate(CalendarFragment calendarFragment, int position, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CalendarFragment calendarFragment = this.host;
        switch (mode) {
            default: {
                // The fragment may have been detached or switched mode while this task waited in
                // the queue, so both conditions are checked again before rendering.
                if (!calendarFragment.isAdded() || calendarFragment.viewMode != ViewMode.GARDEN) break;
                calendarFragment.renderYear(this.position);
                break;
            }
            case 0: {
                // Mode 1 of FragmentLookupAction is its page lookup and refresh branch; its return
                // value is not used here.
                FragmentLookupAction dispatcher = new FragmentLookupAction(calendarFragment, this.position, 1);
                dispatcher.invoke();
                TaskRunner runner = new TaskRunner(27, dispatcher);
                ((CalendarBinding) calendarFragment.getB()).pager.post(runner);
            }
        }
    }
}
