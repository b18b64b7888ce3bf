/*
 * Reacts to taps in the appearance settings. Depending on the action code, it flips the
 * follow-system preference, stores night mode on or off, or leaves the screen. After any
 * preference change, it redraws the fragment's night mode views and then applies the resulting
 * mode app-wide through AppCompatDelegate.setDefaultNightMode.
 */
package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;
import app.util.ResponseUtils;

/* Click handlers of the night mode settings: follow system, night on, night off and back */
public final class NightModeClickHandler implements Function1 {
    public final int action;
    public final AppearanceFragment fragment;

    public NightModeClickHandler(AppearanceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int action = this.action;
        View view = (View) o;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Codes 0 and 1 behave identically: they read follow-system and store its
                // opposite, so two taps return it to where it started.
                boolean followSystem = SettingsPrefs.isNightModeFollowSystem();
                int mode = 1;
                SettingsPrefs.prefs.putBoolean2("nightModeFollowSystem", !followSystem);
                // Views are refreshed from the stored preferences before the mode is applied.
                this.fragment.refreshNightModeViews();
                // The mode is derived from both preferences, with follow-system taking priority.
                // Follow-system gives MODE_NIGHT_FOLLOW_SYSTEM (-1); otherwise night mode on gives
                // MODE_NIGHT_YES (2), and anything else gives MODE_NIGHT_NO (1). For example,
                // storing nightMode true while follow-system is still on keeps the mode at -1.
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                // The default night mode applies to every activity of the app, not only this
                // screen.
                AppCompatDelegate.setDefaultNightMode(mode);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                boolean followSystem = SettingsPrefs.isNightModeFollowSystem();
                int mode = 1;
                SettingsPrefs.prefs.putBoolean2("nightModeFollowSystem", !followSystem);
                this.fragment.refreshNightModeViews();
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                AppCompatDelegate.setDefaultNightMode(mode);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                int mode = 1;
                SettingsPrefs.prefs.putBoolean2("nightMode", true);
                this.fragment.refreshNightModeViews();
                if (SettingsPrefs.isNightModeFollowSystem()) {
                    mode = -1;
                } else if (SettingsPrefs.isNightMode()) {
                    mode = 2;
                }
                AppCompatDelegate.setDefaultNightMode(mode);
                break;
            }
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsPrefs.prefs.putBoolean2("nightMode", false);
                this.fragment.refreshNightModeViews();
                // This is the same derivation as above, written as one expression.
                AppCompatDelegate.setDefaultNightMode(SettingsPrefs.isNightModeFollowSystem() ? -1
                        : SettingsPrefs.isNightMode() ? 2 : 1);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Any code above 3 leaves the screen.
                ResponseUtils.finishOrExit(this.fragment);
                break;
        }

        return Unit.INSTANCE;
    }
}
