/*
 * Callback for the note list's display mode sheet, chosen by actionId. Code 0 runs when the sheet
 * binds: it hands the view and the sheet to ThemeColors.bindSheetSelection with the current
 * compact flag and a new code 1 instance. Code 1 receives the chosen mode as a Boolean along with
 * the sheet, then vibrates, stores the mode, refreshes the list and dismisses the sheet.
 */
package app.notelist;

import android.content.Context;
import android.view.View;

import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.binding.PageBinding;

import app.home.image.ThemeColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;

public final class CompactModeAction implements Function2 {
    // 0 binds the display mode sheet, any other value applies the chosen mode.
    public final int actionId;
    public final NoteListFragment fragment;

    public CompactModeAction(NoteListFragment noteListFragment, int i) {
        this.actionId = i;
        this.fragment = noteListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoteListFragment noteListFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                View view = (View) obj;
                BottomSheetDialogFragment bottomSheet = (BottomSheetDialogFragment) obj2;
                Intrinsics.checkNotNullParameter(view, "it");
                Intrinsics.checkNotNullParameter(bottomSheet, "sheet");
                // The compact flag is read at bind time and decides which card shows as selected.
                ThemeColors.bindSheetSelection(view, bottomSheet, noteListFragment.options.isCompactMode(), new CompactModeAction(noteListFragment, 1));
                break;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BottomSheetDialogFragment bottomSheet2 = (BottomSheetDialogFragment) obj2;
                Intrinsics.checkNotNullParameter(bottomSheet2, "sheet");
                Context context = ((PageBinding) noteListFragment.getBinding()).root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ContextExtKt.vibrate(context, 50L);
                // The mode is stored before notifyDataSetChanged so every row rebinds with the new
                // value, and the sheet closes only after that.
                noteListFragment.options.setCompactMode(booleanValue);
                noteListFragment.getAdapter().notifyDataSetChanged();
                bottomSheet2.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
