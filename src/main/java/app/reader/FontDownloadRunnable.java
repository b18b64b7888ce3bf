/*
 * A Runnable run on behalf of a ReaderSettingsDialog to react to one font's download state, with
 * kind choosing the step. Kind 0 applies a pending selection, kind 1 reports a failed download,
 * and any other kind redraws that font's row in the font list.
 */
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.model.font_config.NlFont;

import app.font.FontManager;
import app.ui.ToastUtils;

public final class FontDownloadRunnable implements Runnable {
    public final int kind;
    public final ReaderSettingsDialog dialog;
    public final NlFont font;

    public FontDownloadRunnable(ReaderSettingsDialog readerSettingsDialog, NlFont nlFont, int kind) {
        this.kind = kind;
        this.dialog = readerSettingsDialog;
        this.font = nlFont;
    }

    @Override
    public final void run() {
        NlFont font = this.font;
        ReaderSettingsDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                // selectOnReady is cleared before onFontSelected, so a later run of the same step
                // does not select the font a second time.
                if (font.getSelectOnReady()) {
                    font.setSelectOnReady(false);
                    dialog.onFontSelected(font);
                }
                return;
            case 1:
                dialog.refreshFontList();
                // The list is refreshed first, and then a toast shows the font's display name
                // followed by a fixed message.
                ToastUtils.showText(font.getDisplayName() + " \u4e0b\u8f7d\u5931\u8d25");
                return;
            default: {
                // The row is found by the font's position in FontManager.fonts, and nothing is
                // updated while the list has no adapter.
                int index = FontManager.fonts.indexOf(font);
                RecyclerView.Adapter adapter = dialog.getBinding().fontList.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
                return;
            }
        }
    }

    /**
     * Shorthand constructor for kind 0, the select-on-ready step.
     */
    public FontDownloadRunnable(NlFont nlFont, ReaderSettingsDialog readerSettingsDialog) {
        this.kind = 0;
        this.font = nlFont;
        this.dialog = readerSettingsDialog;
    }
}
