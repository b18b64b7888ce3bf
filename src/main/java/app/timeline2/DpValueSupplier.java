/*
 * Supplies dp-based sizes for the host fragment, with the size picked by the mode. Each branch
 * converts a dp amount through getDp, rounds it to an int and boxes it. The mode decides the boxed
 * type: modes 5, 6, 7 and any unlisted mode return a Float, and modes 0 to 4 return an Integer.
 */
package app.timeline2;

import kotlin.jvm.functions.Function0;
import app.callbacks.DimenUtils;
import app.nav.BaseBindingFragment;

public final class DpValueSupplier
implements Function0 {
    public final int mode;
    public final CalendarFragment host;

    public DpValueSupplier(CalendarFragment calendarFragment, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        BaseBindingFragment baseBindingFragment = this.host;
        // Mode to dp mapping: 0 gives 16, 1 and 2 give 40, 3 gives 0, 4 gives 2, 5 gives 8, 6
        // gives 12, 7 gives 10, and every other mode, including negative ones, gives 8 as a Float.
        switch (mode) {
            default: {
                // Even the Float results are whole pixel counts, because the value is rounded
                // before the cast to float.
                return Float.valueOf((float) DimenUtils.roundToInt(baseBindingFragment.getDp(8)));
            }
            case 7: {
                return Float.valueOf((float) DimenUtils.roundToInt(baseBindingFragment.getDp(10)));
            }
            case 6: {
                return Float.valueOf((float) DimenUtils.roundToInt(baseBindingFragment.getDp(12)));
            }
            case 5: {
                return Float.valueOf((float) DimenUtils.roundToInt(baseBindingFragment.getDp(8)));
            }
            case 4: {
                return Integer.valueOf(DimenUtils.roundToInt(baseBindingFragment.getDp(2)));
            }
            case 3: {
                return Integer.valueOf(DimenUtils.roundToInt(baseBindingFragment.getDp(0)));
            }
            case 2: {
                return Integer.valueOf(DimenUtils.roundToInt(baseBindingFragment.getDp(40)));
            }
            case 1: {
                return Integer.valueOf(DimenUtils.roundToInt(baseBindingFragment.getDp(40)));
            }
            // Mode 0 has no body, so it leaves the switch and reaches the 16 dp Integer return
            // below.
            case 0:
        }
        return Integer.valueOf(DimenUtils.roundToInt(baseBindingFragment.getDp(16)));
    }
}
