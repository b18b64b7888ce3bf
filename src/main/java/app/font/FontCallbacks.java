/*
 * Completes a font's pending onReady callbacks when its download fails or succeeds. Both methods
 * log a message, then drain the font's onReady list from the front, passing each callback the font
 * and either the exception message or null.
 */
package app.font;

import com.norrenex.app.model.font_config.NlFont;

import app.callbacks.DimenUtils;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

public final class FontCallbacks {
    public static final FontCallbacks INSTANCE = new FontCallbacks();
    public static final OkHttpClient client = new OkHttpClient();

    public static final void onFontDownloadFailed(Exception e, NlFont nlFont) {
        String str = "字体 " + nlFont.getId() + " 下载失败";
        DimenUtils.B(INSTANCE, e, str);
        // Each callback is removed before it runs, so each is called once and the list ends empty.
        while (nlFont.getOnReady().size() > 0) {
            ((Function2) nlFont.getOnReady().remove(0)).invoke(nlFont, e.getMessage());
        }
    }

    public static final void onFontReady(NlFont nlFont) {
        String str = "onFontReady helper";
        DimenUtils.D(INSTANCE, str);
        while (nlFont.getOnReady().size() > 0) {
            ((Function2) nlFont.getOnReady().remove(0)).invoke(nlFont, null);
        }
    }
}
