/*
 * Keeps the app-wide font list and the current selection, and starts downloads. Class loading
 * marks fonts with existing files as Downloaded, then copies NlFonts.allFonts into fonts.
 * restoreSelection reapplies the id saved under current_font_family. selectFont selects, saves and
 * reports a downloaded font, or marks a downloading one to be selected when it is ready. All of
 * this state lives in static fields shared by these methods.
 */
package app.font;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;

import app.adapter2.CacheDispatcher;
import app.cover.FontCallback;
import app.parcel.NlFonts;
import app.util.ResponseUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FontManager {
    public static final FontManager INSTANCE = new FontManager();
    /**
     * requestDownload sets this before starting a download; while it is true, every later request
     * returns at once.
     */
    public static boolean loading = false;
    /**
     * selectFont casts this to FontCallback before calling onFontStart, so whatever is stored here
     * must implement FontCallback.
     */
    public static BottomSheetDialog selectionListener;
    public static final ArrayList fonts = new ArrayList(5);
    public static final CacheDispatcher prefs = new CacheDispatcher(27);
    public static final OkHttpClient downloader = new OkHttpClient();

    static {
        for (NlFont nlFont : (List<NlFont>) NlFonts.allFonts) {
            if (nlFont.getFile().exists()) {
                nlFont.setDownloadState(DownloadState.Downloaded);
            }
        }
        fonts.addAll(NlFonts.allFonts);
    }

    public static void requestDownload(NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "font");
        // Skips the default font, any font already downloading or downloaded, and every request
        // made while loading is true.
        if (loading || nlFont.isDefault() || nlFont.isDownloading() || nlFont.isDownloaded()) {
            return;
        }
        // If the file appeared after class load, the font is only marked Downloaded and no request
        // is made.
        if (nlFont.getFile().exists()) {
            nlFont.setDownloadState(DownloadState.Downloaded);
        } else {
            loading = true;
            ResponseUtils.runInBackground(new FontDownloadTask(1, nlFont));
        }
    }

    public static void restoreSelection() {
        // Falls back to def when nothing is saved. If the saved id matches no font, the loop ends
        // with no selection changed.
        String string2 = prefs.getString2("current_font_family", "def");
        ArrayList arrayList = fonts;
        Iterator it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            NlFont nlFont = (NlFont) next;
            if (!Intrinsics.areEqual(nlFont.getId(), string2)) {
                continue;
            } else {
                // A saved font that is not downloaded is dropped. For example, a saved id x that
                // is not Downloaded resets current_font_family to def, and only the fonts whose
                // isDefault is true end up selected.
                if (!nlFont.isDownloaded()) {
                    CacheDispatcher cacheDispatcher = prefs;
                    cacheDispatcher.putString2("current_font_family", "def");
                    Iterator it2 = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                        NlFont nlFont2 = (NlFont) next2;
                        nlFont2.setSelected(nlFont2.isDefault());
                    }
                    return;
                }
                nlFont.setSelected(true);
            }
            return;
        }
    }

    public static void selectFont(NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "bean");
        // Clears selected and selectOnReady on every font before selecting this one, so only this
        // font stays selected.
        if (nlFont.isDownloaded()) {
            Iterator it = fonts.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                NlFont nlFont2 = (NlFont) next;
                nlFont2.setSelected(false);
                nlFont2.setSelectOnReady(false);
            }
            nlFont.setSelected(true);
            String ID = nlFont.getId();
            prefs.putString2("current_font_family", ID);
            BottomSheetDialog baseDialog = selectionListener;
            if (baseDialog != null) {
                ((FontCallback) baseDialog).onFontStart(nlFont);
                return;
            }
            return;
        }
        // A downloading font cannot be applied yet, so it gets selectOnReady instead. The flag is
        // cleared on all other fonts first, so only the latest choice is kept.
        if (nlFont.isDownloading()) {
            Iterator it2 = fonts.iterator();
            Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
            while (it2.hasNext()) {
                Object next2 = it2.next();
                Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                ((NlFont) next2).setSelectOnReady(false);
            }
            nlFont.setSelectOnReady(true);
        } else {
            // A font that is neither downloaded nor downloading throws a plain Exception, even
            // though the method signature declares none.
            throw sneakyThrow(new Exception("未下载的不能选中"));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
