/*
 * Implements two callbacks for ReaderThemeDialog as a Kotlin Function1, chosen by kind. Kind 0
 * handles a view click: it finds the theme matching the saved reader style, opens
 * ReaderSettingsDialog with that theme's lightStyle flag, attaches a kind 1 instance as its style
 * listener and dismisses the theme dialog. Kind 1 forwards each chosen ReaderStyle to the host's
 * onSelect, so styles picked in the settings dialog reach the same listener as theme picks.
 */
package app.reader.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.reader.ReaderSettingsDialog;
import app.reader.ReaderStyleStore;

import com.norrenex.app.home.view.reader.ReaderStyle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.Unit;

import app.network.MathUtils;

public final class StyleSelectCallback implements Function1 {
    /**
     * 0 selects the view-click handler; any other value forwards styles.
     */
    public final int kind;
    public final ReaderThemeDialog host;

    public StyleSelectCallback(ReaderThemeDialog readerThemeDialog, int i10) {
        this.kind = i10;
        this.host = readerThemeDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        Unit unit = Unit.INSTANCE;
        final ReaderThemeDialog host = this.host;
        switch (i10) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // A linear search over ThemeCatalog.themes for the first theme whose id equals the
                // saved style's theme. The saved style is reloaded from ReaderStyleStore for each
                // theme compared.
                Iterator it2 = ThemeCatalog.themes.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    Object next = it2.next();
                    ThemeItemBean themeItemBean = (ThemeItemBean) next;
                    String str = themeItemBean.id;
                    ReaderStyleStore readerStyleStore = ReaderStyleStore.instance;
                    Resources resources = host.getBinding().root.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ReaderStyle loadStyle = ReaderStyleStore.loadStyle(MathUtils.fromResources(resources));
                    // With no saved style, each id is compared against null.
                    if (Intrinsics.areEqual(str, loadStyle != null ? loadStyle.getTheme() : null)) {
                        obj = next;
                        break;
                    }
                }
                ThemeItemBean themeItemBean2 = (ThemeItemBean) obj;
                // When no theme matches, the lightStyle flag falls back to true.
                boolean z10 = themeItemBean2 != null ? themeItemBean2.lightStyle : true;
                Context context = host.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ReaderSettingsDialog readerSettingsDialog = new ReaderSettingsDialog(context, z10);
                // The listener is set before show, and the theme dialog is dismissed only after
                // the settings dialog is shown. The kind 1 callback keeps a reference to host and
                // reads host.onSelect on each call, even after this dialog is dismissed.
                readerSettingsDialog.setStyleListener(new StyleSelectCallback(host, 1));
                readerSettingsDialog.show();
                host.dismiss();
                return unit;
            default:
                ReaderStyle readerStyle = (ReaderStyle) obj;
                Intrinsics.checkNotNullParameter(readerStyle, "style");
                // onSelect is optional; with none set, the style is dropped. Both branches return
                // Unit, as Function1 requires.
                Function1 onSelect = host.onSelect;
                if (onSelect != null) {
                    onSelect.invoke(readerStyle);
                }
                return unit;
        }
    }
}
