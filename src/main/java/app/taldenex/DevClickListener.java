/*
 * A click callback for DevActivity whose effect is fixed by mode. Mode 0 finishes the activity,
 * mode 1 cycles LoadingConfig.minShowMs and any other mode cycles LoadingConfig.delayMs, each
 * cycle followed by updateLabels.
 */
package app.taldenex;

import android.view.View;

import loading.LoadingConfig;

import com.norrenex.app.ui.dev.DevActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DevClickListener implements Function1 {
    public final int mode;
    public final DevActivity activity;

    public DevClickListener(DevActivity devActivity, int n) {
        this.mode = n;
        this.activity = devActivity;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Steps by 1000 and wraps back to 0 at 5000
                LoadingConfig.minShowMs = LoadingConfig.minShowMs + 1000L;
                // Example: 4000 plus 1000 reaches 5000 and resets to 0, so starting from 0 the
                // values run 0, 1000, 2000, 3000, 4000.
                if (LoadingConfig.minShowMs >= 5000L) {
                    LoadingConfig.minShowMs = 0L;
                }
                this.activity.updateLabels();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Steps by 100 and wraps back to 0 at 500
                LoadingConfig.delayMs = LoadingConfig.delayMs + 100L;
                // From 400 the next step is 500, which resets to 0.
                if (LoadingConfig.delayMs >= 500L) {
                    LoadingConfig.delayMs = 0L;
                }
                this.activity.updateLabels();
                return Unit.INSTANCE;
            }
        }
    }
}
