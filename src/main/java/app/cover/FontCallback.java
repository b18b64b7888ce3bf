/*
 * Receives a font load's start, progress, success or failure, each with its NlFont.
 */
package app.cover;

import com.norrenex.app.model.font_config.NlFont;

public interface FontCallback {
    void onFontError(Exception exc, NlFont nlFont);

    void onFontProgress(int progress, NlFont nlFont);

    void onFontStart(NlFont nlFont);

    void onFontSuccess(NlFont nlFont);
}
