/*
 * Reads the stored settings, all kept in one CacheDispatcher created with the name "Settings".
 */
package app.settings;

import app.adapter2.CacheDispatcher;

public abstract class SettingsPrefs {
    private static final String KEY_NIGHT_MODE = "nightMode";
    private static final String KEY_NIGHT_MODE_FOLLOW_SYSTEM = "nightModeFollowSystem";
    private static final String KEY_VOLUME_CONTROL_PAGING = "volumeControlPaging";
    public static final CacheDispatcher prefs = new CacheDispatcher("Settings");

    public static boolean isNightMode() {
        return prefs.getPrefs().getBoolean(KEY_NIGHT_MODE, false);
    }

    public static boolean isNightModeFollowSystem() {
        // Defaults to true, so with nothing stored the app follows the system theme and the
        // appearance screen hides its manual choices.
        return prefs.getPrefs().getBoolean(KEY_NIGHT_MODE_FOLLOW_SYSTEM, true);
    }

    public static boolean isVolumeControlPaging() {
        // Defaults to false when nothing has been stored.
        return prefs.getPrefs().getBoolean(KEY_VOLUME_CONTROL_PAGING, false);
    }
}
