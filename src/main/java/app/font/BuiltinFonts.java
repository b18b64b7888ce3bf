/*
 * Defines two fixed NlFont entries as shared constants and gathers them in builtinFonts. When the
 * class loads, each entry whose file already exists on disk is marked Downloaded, so later state
 * checks can skip downloading it.
 */
package app.font;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.font_config.NlFontType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BuiltinFonts {
    public static final BuiltinFonts INSTANCE = new BuiltinFonts();
    public static final NlFont yaMingFont = new NlFont("cymtb", "\u6fb6\u96c5\u660e\u4f53", "YaMingTiB.ttf", NlFontType.Ttf, 2131231623, "--");
    public static final NlFont jingHuaFont = new NlFont("jhlst", "\u4eac\u83ef\u8001\u5b8b\u4f53", "%E4%BA%AC%E8%8F%AF%E8%80%81%E5%AE%8B%E4%BD%93.ttf", NlFontType.Ttf, 2131231623, "-");
    /**
     * The list holds the same two objects as the fields, so state set through either is seen
     * through both.
     */
    public static final List builtinFonts = CollectionsKt.listOf(new NlFont[]{yaMingFont, jingHuaFont});

    static {
        for (NlFont nlFont : (List<NlFont>) builtinFonts) {
            if (nlFont.getFile().exists()) {
                nlFont.setDownloadState(DownloadState.Downloaded);
            }
        }
    }
}
