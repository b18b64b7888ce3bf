/*
 * Holds the data for one row of the sheet menu: icon, title, description, highlight, enabled and
 * dismiss flags, and the action run on click. Both constructors set iconTintColor to -1, which the
 * sheet reads as no tint.
 */
package app.ui.sheetmenu;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {
    public final Function0 action;
    public String description;
    public final boolean dismissOnClick;
    public final boolean enabled;
    public final boolean highlighted;
    public final int iconResId;
    public final int iconTintColor;
    public final int titleResId;
    public final String title;

    public MenuItem2(int iconResId, int titleResId, String title, String desc, boolean highlighted, Function0 action, boolean enabled, boolean dismissOnClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.iconResId = iconResId;
        this.iconTintColor = -1;
        this.titleResId = titleResId;
        this.title = title;
        this.description = desc;
        this.highlighted = highlighted;
        this.action = action;
        this.enabled = enabled;
        this.dismissOnClick = dismissOnClick;
    }

    public MenuItem2(int iconResId, String title, String desc, Function0 action, boolean dismissOnClick, int defaultsMask) {
        // Bit 32 of defaultsMask replaces desc with an empty string, and bit 1024 forces
        // dismissOnClick to true; mask 1056 sets both. Rows built here show the title string, are
        // never highlighted and are always enabled.
        this(iconResId, 0, title, (defaultsMask & 32) != 0 ? "" : desc, false, action, true, (defaultsMask & 1024) != 0 ? true : dismissOnClick);
    }
}
