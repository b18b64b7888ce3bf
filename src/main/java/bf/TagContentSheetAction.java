package bf;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norrenex.app.ui.tag.content.TagContentListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.home.image.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The display-mode part of a tag's note list options sheet: kind 0 binds the sheet's selection,
 * any other kind applies the chosen compact mode, rebinds the rows and closes the sheet.
 */
public final class TagContentSheetAction implements Function2 {
    public final TagContentListFragment fragment;
    public final int kind;

    public TagContentSheetAction(TagContentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) arg1;
        if (kind == 0) {
            ThemeColors.bindSheetSelection((View) arg0, sheet, fragment.options.isCompactMode(), new TagContentSheetAction(fragment, 1));
        } else {
            ContextExtKt.vibrate(fragment.requireContext(), 50L);
            fragment.options.setCompactMode((Boolean) arg0);
            fragment.getAdapter().notifyDataSetChanged();
            sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
