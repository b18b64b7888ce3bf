/*
 * Function1 used by the reader settings dialog. Kind 0 forwards a chosen font to onFontSelected,
 * and any other kind reapplies the theme that matches the dialog's current style. That path finds
 * the theme and, if a style listener is set, sends it the mapped style. It then selects the
 * theme's font in FontManager, marks the matching entry in the dialog's font list and scrolls to
 * it, and finally refreshes the list.
 */
package app.reader;

import com.norrenex.app.model.font_config.NlFont;

import app.font.FontManager;
import app.reader.theme.ThemeCatalog;
import app.reader.theme.ThemeItemBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReaderSettingsCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ReaderSettingsDialog settings;

    public ReaderSettingsCallback(ReaderSettingsDialog settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                NlFont font = (NlFont) it;
                settings.onFontSelected(font);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Theme matching the current style, else the default theme
                Iterator iterator = ThemeCatalog.themes.iterator();
                ThemeItemBean targetTheme = null;
                // Stops at the first theme whose id equals the current style's theme; any later
                // theme with the same id is ignored.
                while (iterator.hasNext()) {
                    ThemeItemBean theme = (ThemeItemBean) iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(theme.id, settings.getCurrentStyle().getTheme())) {
                        targetTheme = theme;
                        break;
                    }
                }
                if (targetTheme == null) targetTheme = ThemeCatalog.defaultTheme;
                kotlin.jvm.functions.Function1 styleListener = settings.getStyleListener();
                if (styleListener != null) {
                    styleListener.invoke(ReaderStyleMapper.toReaderStyle(targetTheme));
                }
                FontManager.selectFont(targetTheme.font);
                ArrayList fonts = settings.getFonts();
                int size = fonts.size();
                // Sets the flag on every font, so only entries whose id matches end up selected.
                // If none match, all are cleared and the list does not scroll. If several share
                // the id, each is marked and the scroll ends at the last one.
                for (int i = 0; i < size; i++) {
                    NlFont font = (NlFont) fonts.get(i);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(font.getId(), targetTheme.font.getId())) {
                        font.setSelected(true);
                        settings.getBinding().rvFonts.scrollToPosition(i);
                    } else {
                        font.setSelected(false);
                    }
                }
                settings.refreshFontList();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
