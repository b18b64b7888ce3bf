package app.settings;

import android.view.View;

import app.core.Unit;
import app.functions.OneArgFunction;
import app.lang.Intrinsics;
import app.startup.NightModeController;
import app.util.ResponseUtils;

/* Click handlers of the night mode settings: follow system, night on, night off and back */
public final class NightModeClickHandler implements OneArgFunction {
    public final int action;
    public final AppearanceFragment fragment;

    public NightModeClickHandler(AppearanceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Mode passed to NightModeController: -1 when following the system, otherwise 2 if night
        // mode is on, else 1. For example, follow system off and nightMode true gives 2.
        int action = this.action;
        // The cast comes before the switch, so a non-View argument throws ClassCastException for
        // every action, back included.
        View view = (View) o;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                boolean followSystem = SettingsPrefs.isNightModeFollowSystem();
                int mode = 1;
                // Flips follow-system. The preference is written before the refresh, so the views
                // read the new value.
                SettingsPrefs.prefs.putBoolean("nightModeFollowSystem", !followSystem);
                this.fragment.refreshNightModeViews();
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                // Applied last, after the stored preferences and views already agree.
                NightModeController.apply(mode);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                boolean followSystem = SettingsPrefs.isNightModeFollowSystem();
                int mode = 1;
                SettingsPrefs.prefs.putBoolean("nightModeFollowSystem", !followSystem);
                this.fragment.refreshNightModeViews();
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                NightModeController.apply(mode);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                int mode = 1;
                // Only nightMode changes. While follow-system is on, the mode applied stays -1.
                SettingsPrefs.prefs.putBoolean("nightMode", true);
                this.fragment.refreshNightModeViews();
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                NightModeController.apply(mode);
                break;
            }
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsPrefs.prefs.putBoolean("nightMode", false);
                this.fragment.refreshNightModeViews();
                NightModeController.apply(SettingsPrefs.isNightModeFollowSystem() ? -1
                        : SettingsPrefs.isNightMode() ? 2 : 1);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // The back action changes no preference.
                ResponseUtils.finishOrExit(this.fragment);
                break;
        }

        return Unit.INSTANCE;
    }
}
