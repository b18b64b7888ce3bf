/*
 * Delivers the result of a font download to a ReaderThemeDialog as a Runnable whose kind picks the
 * branch. Kind 0 may move the checked mark to the theme that uses the font, make that font current
 * in FontManager and report the theme's style through the dialog's onSelect. Kind 1 only redraws
 * the list. Any other kind redraws the list and shows a warning toast naming the font. Each branch
 * reads the dialog's live themeItems list and adapter, so the task is meant to run where the
 * dialog's views can be touched.
 */
package app.reader.theme;

import android.util.Log;



import com.norrenex.app.home.view.reader.ReaderStyle;
import com.norrenex.app.model.font_config.NlFont;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.font.FontManager;

import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;

public final class DownloadResultTask implements Runnable {
    /**
     * Only 0 and 1 have their own branches; the two-argument constructor fixes this at 2, which
     * takes the default branch.
     */
    public final int kind;
    public final NlFont font;
    public final ReaderThemeDialog host;

    public DownloadResultTask(NlFont nlFont, ReaderThemeDialog readerThemeDialog, int i10) {
        this.kind = i10;
        this.font = nlFont;
        this.host = readerThemeDialog;
    }

    @Override
    public final void run() {
        final int i10 = this.kind;
        final NlFont font = this.font;
        final ReaderThemeDialog host = this.host;
        switch (i10) {
            case 0:
                ArrayList arrayList = host.themeItems;
                // Only a font flagged to be selected once ready changes the selection. The flag is
                // cleared before the search, so a later run for the same font does nothing, even
                // when no theme matches.
                if (font.getSelectOnReady()) {
                    font.setSelectOnReady(false);
                    Iterator it2 = arrayList.iterator();
                    Object obj = null;
                    // Finds the first theme whose font id equals the downloaded font's id. obj
                    // stays null when none does, and the task then ends without changing anything.
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next = it2.next();
                        ThemeItemBean themeItemBean = (ThemeItemBean) next;
                        if (Intrinsics.areEqual(themeItemBean.font.getId(), font.getId())) {
                            obj = next;
                            break;
                        }
                    }
                    ThemeItemBean themeItemBean2 = (ThemeItemBean) obj;
                    if (themeItemBean2 != null) {
                        Log.i("ReaderThemeDialog", "onDownloadSuccess, checked theme: " + themeItemBean2.id);
                        // Every checked flag is cleared before the match is set, so only the match
                        // stays checked. The whole list is then redrawn because any row may have
                        // changed.
                        Iterator it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            ((ThemeItemBean) it3.next()).checked = false;
                        }
                        themeItemBean2.checked = true;
                        RecyclerView.Adapter adapter = host.getBinding().recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The font is selected in FontManager before the listener runs. onSelect
                        // is optional and is skipped when null.
                        FontManager.INSTANCE.selectFont(font);
                        Function1 onSelect = host.onSelect;
                        if (onSelect != null) {
                            onSelect.invoke(app.reader.ReaderStyleMapper.toReaderStyle(themeItemBean2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ArrayList arrayList2 = FontManager.fonts;
                arrayList2.indexOf(font);
                RecyclerView.Adapter adapter2 = host.getBinding().recyclerView.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // The rows are redrawn so the font's item is rebound from its current state, then
                // the warning is shown with the font's display name prepended.
                RecyclerView.Adapter adapter3 = host.getBinding().recyclerView.getAdapter();
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                }
                ToastUtils.showWarningToast(font.getDisplayName() + " 下载失败");
                return;
        }
    }

    /**
     * Builds a kind 2 task, which always takes the default branch of run.
     */
    public DownloadResultTask(ReaderThemeDialog readerThemeDialog, NlFont nlFont) {
        this.kind = 2;
        this.host = readerThemeDialog;
        this.font = nlFont;
    }
}
