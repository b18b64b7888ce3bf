package app.home.image;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContext;

import kotlin.jvm.functions.Function0;

/**
 * Opens the app's preferences file of the given name and mode; used as the initializer of a lazy
 * SharedPreferences value.
 */
public final class PrefsName implements Function0 {
    public final String name;
    public final int mode;

    public PrefsName(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public final SharedPreferences invoke() {
        Context context = AppContext.getAppContext();
        return context.getSharedPreferences(this.name, this.mode);
    }
}
