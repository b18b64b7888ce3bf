package app.taldenex;

import android.view.View;

import app.ui.AppGlobals;

import com.norrenex.app.ui.dev.DevActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click callback shared by several dev screen buttons; mode picks the action: 0 closes the
 * screen, 1 cycles syncInterval, any other value cycles lastSyncTime.
 */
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
                AppGlobals.syncInterval = AppGlobals.syncInterval + 1000L;
                if (AppGlobals.syncInterval >= 5000L) {
                    AppGlobals.syncInterval = 0L;
                }
                // Labels are refreshed after every change so the screen matches the new value.
                this.activity.updateLabels();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Steps by 100 and wraps back to 0 at 500
                AppGlobals.lastSyncTime = AppGlobals.lastSyncTime + 100L;
                if (AppGlobals.lastSyncTime >= 500L) {
                    AppGlobals.lastSyncTime = 0L;
                }
                this.activity.updateLabels();
                return Unit.INSTANCE;
            }
        }
    }
}
