/*
 * Saves the reader's style as JSON in a key-value store, with one entry for each paper mode. When
 * nothing is saved for a mode, it returns a built-in theme instead.
 */
package app.reader;

import app.adapter2.CacheDispatcher;
import app.reader.theme.ThemeCatalog;
import com.norrenex.app.home.view.reader.ReaderStyle;
import com.google.gson.Gson;

public final class ReaderStyleStore {
    public static final Gson gson;
    public static final ReaderStyleStore instance = new ReaderStyleStore();
    /**
     * Created once in the static initialiser and shared by loadStyle and saveStyle.
     */
    public static final CacheDispatcher prefs;

    static {
        gson = new Gson();
        prefs = new CacheDispatcher(27);
    }

    public static ReaderStyle loadStyle(boolean isPaper) {
        // The boolean is appended as text, so the two keys are "sp_key_style_v3true" and
        // "sp_key_style_v3false".
        String raw = prefs.getString2("sp_key_style_v3" + isPaper, "");
        // Nothing saved for this mode: true maps to ThemeCatalog.darkTheme and false maps to
        // ThemeCatalog.defaultTheme.
        if (raw.length() == 0) {
            return isPaper ? ReaderStyleMapper.toReaderStyle(ThemeCatalog.darkTheme) : ReaderStyleMapper.toReaderStyle(ThemeCatalog.defaultTheme);
        }
        Object jsonString = gson.fromJson(raw, ReaderStyle.class);
        return (ReaderStyle) jsonString;
    }

    /**
     * Stores the style under the same key that loadStyle reads for the given mode.
     */
    public static void saveStyle(boolean isPaper, ReaderStyle style) {
        prefs.putString2("sp_key_style_v3" + isPaper, gson.toJson(style));
    }
}
