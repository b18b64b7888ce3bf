package app.adapter2;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContext;

/**
 * A named store of the app's private preferences; CookieSpecs keeps the cookies in one.
 */
public final class MemoryCache {
    public final String name;

    public MemoryCache(String name) {
        this.name = name;
    }

    public SharedPreferences getPrefs() {
        return AppContext.getAppContext().getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }
}
