package app.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.SheetMenuDialogFragment;

import com.norrenex.app.ui.common.sheetmenu.SheetMenuActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Collects the sections of a bottom-sheet menu, an optional content layout above them with its
 * binder, and shows them in a SheetMenuDialogFragment.
 */
public final class DialogConfig {
    /** The sheet's theme; 0 keeps the sheet's own default. */
    public int titleRes;
    /** The content layout above the sections (callers use any of these names); 0 for none. */
    public int layoutRes;
    public int layoutId;
    public int customLayoutId;
    /** Called with the inflated content and the sheet (callers use any of these names). */
    public Function2 onBindView;
    public Function2 binder;
    public Function2 onBind;
    public Function2 customViewBinder;
    public Function2 viewBinder;
    public Function2 headerCallback;
    public final ArrayList sections = new ArrayList();

    /**
     * The generated default constructor's mask and marker: every caller passes (5, false) and
     * takes the defaults, a plain sheet with no content layout.
     */
    public DialogConfig(int defaultsMask, boolean marker) {
    }

    /** Starts a new section; its items are added to this sheet when the section is ended. */
    public final DialogBuilder addSection() {
        return new DialogBuilder(this);
    }

    public final DialogBuilder createBuilder() {
        return addSection();
    }

    public final DialogBuilder newSection() {
        return addSection();
    }

    public final DialogBuilder build() {
        return addSection();
    }

    public final DialogBuilder builder() {
        return addSection();
    }

    public final DialogBuilder create() {
        return addSection();
    }

    public final DialogBuilder menuBuilder() {
        return addSection();
    }

    /** One section with a row per text; the picked row's index goes to onSelected. */
    public static DialogConfig singleChoice(DialogConfig config, List items, int selected, Function1 onSelected) {
        DialogBuilder section = config.addSection();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            Function0 action = () -> {
                onSelected.invoke(index);
                return Unit.INSTANCE;
            };
            section.section.items.add(new MenuItem2(0, 0, String.valueOf(items.get(i)), "", i == selected, action, true, true));
        }
        return section.endSection();
    }

    private int contentLayout() {
        return layoutRes != 0 ? layoutRes : layoutId != 0 ? layoutId : customLayoutId;
    }

    private Function2 contentBinder() {
        Function2[] binders = {onBindView, binder, onBind, customViewBinder, viewBinder, headerCallback};
        for (Function2 b : binders) {
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    public final SheetMenuDialogFragment createSheet() {
        SheetMenuDialogFragment sheet = new SheetMenuDialogFragment();
        if (titleRes != 0) {
            sheet.themeResId = titleRes;
        }
        sheet.sections.addAll(sections);
        sheet.contentResId = contentLayout();
        sheet.itemBinder = contentBinder();
        return sheet;
    }

    public final SheetMenuDialogFragment show(FragmentManager fragmentManager) {
        return show(fragmentManager, SheetMenuDialogFragment.class.getSimpleName());
    }

    public final SheetMenuDialogFragment show(FragmentManager fragmentManager, String tag) {
        SheetMenuDialogFragment sheet = createSheet();
        sheet.show(fragmentManager, tag);
        return sheet;
    }

    /**
     * Shows the sheet over the activity that the context belongs to; without one, the sheet opens
     * in the transparent SheetMenuActivity, which closes when the sheet does.
     */
    public final void showInContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof FragmentActivity) {
            show(((FragmentActivity) c).getSupportFragmentManager());
            return;
        }
        SheetMenuActivity.callback = createSheet();
        Intent intent = new Intent(context, SheetMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
