package app.dialog;

import androidx.fragment.app.FragmentManager;

import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.MenuSection;
import app.ui.sheetmenu.SheetMenuDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * One section of a bottom-sheet menu. Rows are added through the static helpers; ending the
 * section (endSection and the other names callers use) adds it to its DialogConfig once.
 * Highlighted rows (alert, danger, warning) show in the highlight colour. The last int of the
 * helpers is the generated defaults mask; the remaining row settings take their defaults: enabled,
 * and the sheet closes after the row's action.
 */
public final class DialogBuilder {
    public final DialogConfig config;
    public final MenuSection section = new MenuSection();
    private boolean added;

    public DialogBuilder(DialogConfig config) {
        this.config = config;
    }

    public final DialogConfig endSection() {
        if (!added) {
            added = true;
            config.sections.add(section);
        }
        return config;
    }

    public final DialogConfig build() {
        return endSection();
    }

    public final DialogConfig create() {
        return endSection();
    }

    public final DialogConfig commit() {
        return endSection();
    }

    public final DialogConfig complete() {
        return endSection();
    }

    public final DialogConfig show() {
        return endSection();
    }

    public final SheetMenuDialogFragment show(FragmentManager fragmentManager, String tag) {
        return endSection().show(fragmentManager, tag);
    }

    // ---- rows ----

    private static void add(DialogBuilder builder, int iconRes, int titleRes, String title, String desc, boolean highlighted, Function0 action) {
        builder.section.items.add(new MenuItem2(iconRes, titleRes, title, desc == null ? "" : desc, highlighted, action, true, true));
    }

    /**
     * A row titled by a string resource, in the plain colour. Its boolean is not the highlight (that
     * comes through addAlertItem and its other names): the other callers leave it at its default
     * (mask bit 4) and the note row menu gives it as true for each row that doesn't warn.
     */
    public static void addItem(DialogBuilder builder, int iconRes, int titleRes, boolean setting, Function0 action, int defaultsMask) {
        add(builder, iconRes, titleRes, "", "", false, action);
    }

    /** A row with a title and a description on the right. */
    public static void addItem(DialogBuilder builder, int iconRes, String title, String desc, Function0 action) {
        add(builder, iconRes, 0, title, desc, false, action);
    }

    public static void addResItem(DialogBuilder builder, int iconRes, int titleRes, boolean highlighted, Function0 action, int defaultsMask) {
        addItem(builder, iconRes, titleRes, highlighted, action, defaultsMask);
    }

    public static void addFullAction$default(DialogBuilder builder, int iconRes, int titleRes, boolean highlighted, Function0 action, int defaultsMask) {
        addItem(builder, iconRes, titleRes, highlighted, action, defaultsMask);
    }

    public static void addButton$default(DialogBuilder builder, int iconRes, int titleRes, boolean highlighted, Function0 action, int defaultsMask) {
        addItem(builder, iconRes, titleRes, highlighted, action, defaultsMask);
    }

    public static void addOption(DialogBuilder builder, int iconRes, String title, String desc, Function0 action) {
        addItem(builder, iconRes, title, desc, action);
    }

    public static void addOption(DialogBuilder builder, int iconRes, int titleRes, boolean highlighted, Function0 action) {
        add(builder, iconRes, titleRes, "", "", highlighted, action);
    }

    public static void addSortItem(DialogBuilder builder, int iconRes, String title, String desc, Function0 action) {
        addItem(builder, iconRes, title, desc, action);
    }

    public static void addTextItem(DialogBuilder builder, int iconRes, String title, String desc, Function0 action) {
        addItem(builder, iconRes, title, desc, action);
    }

    public static void addTextItem(DialogBuilder builder, int iconRes, String title, Function0 action) {
        add(builder, iconRes, 0, title, "", false, action);
    }

    public static void addAction(DialogBuilder builder, int iconRes, String title, Function0 action) {
        add(builder, iconRes, 0, title, "", false, action);
    }

    public static void addPlainOption(DialogBuilder builder, int iconRes, int titleRes, Function0 action) {
        add(builder, iconRes, titleRes, "", "", false, action);
    }

    /** A highlighted row, as for deleting. */
    public static void addAlertItem(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        add(builder, iconRes, titleRes, "", "", true, action);
    }

    public static void addDangerItem(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }

    public static void addDestructiveItem(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }

    public static void addWarningItem(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }

    public static void addHighlightItem(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }

    public static void addAction$default(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }

    public static void configure(DialogBuilder builder, int iconRes, int titleRes, Function0 action, int defaultsMask) {
        addAlertItem(builder, iconRes, titleRes, action, defaultsMask);
    }
}
