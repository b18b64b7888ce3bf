/*
 * Handles the two-argument callbacks of the list's compact-mode sheet. Id 0 binds the sheet's
 * custom view and passes an instance with id 1 as the selection handler. Any other id applies the
 * chosen mode. Both paths return Unit.
 */
package app.tempstorage.listeners;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.PageBinding;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.home.image.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Two-argument callbacks of {@link TempStorageListFragment}, selected by id. */
public final class TempStorageEventAction implements Function2 {
    public final int id;
    public final TempStorageListFragment fragment;

    public TempStorageEventAction(TempStorageListFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (id) {
            case 0:
                {
                    View view = (View) o;
                    BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) o1;
                    TempStorageListFragment fragment = this.fragment;
                    // Hands the binder the view, the sheet, the current compact flag and an id-1
                    // handler that will apply whatever the user picks.
                    ThemeColors.bindSheetSelection(view, sheet, fragment.options.isCompactMode(), new TempStorageEventAction(fragment, 1));
                    break;
                }
            default:
                {
                    // On this path the first argument is the selected compact flag, not a view; a
                    // null or non-Boolean value fails here.
                    boolean booleanValue = (Boolean) o;
                    BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) o1;
                    TempStorageListFragment fragment = this.fragment;
                    Context context = ((PageBinding) fragment.getBinding()).root.getContext();
                    // Vibrates with a duration argument of 50 and then stores the flag. It next
                    // redraws every adapter row so the items use the new mode, and finally closes
                    // the sheet.
                    ContextExtKt.vibrate(context, 50L);
                    fragment.options.setCompactMode(booleanValue);
                    fragment.getAdapter().notifyDataSetChanged();
                    sheet.dismiss();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
