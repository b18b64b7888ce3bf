/*
 * Binds the options sheet's compact-mode control and applies a change to it. Ids 0 and 1 are the
 * onBind handlers of MenuActionCallback's two sheet layouts. Both pass the view, the sheet and the
 * current compact flag to ThemeColors.bindSheetSelection, with a new instance of id 2 as the
 * change handler. Any other id receives the new flag and the sheet, stores the flag in options,
 * redraws the list and closes the sheet.
 */
package app.container.detail;

import android.content.Context;
import android.view.View;

import app.binding.ContainerDetailBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.home.image.ThemeColors;

import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Binds the option sheet's compact-mode switch (ids 0 and 1) and applies a change of it (other ids).
public final class SheetActionCallback implements Function2 {
    /**
     * 0 and 1 behave the same; every other id is treated as a change of mode.
     */
    public final int actionId;
    public final ContainerDetailFragment fragment;

    public SheetActionCallback(ContainerDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (actionId) {
            case 0: {
                View view = (View) p1;
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) p2;
                Intrinsics.checkNotNullParameter(view, "it");
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                BaseListOptions options = fragment.options;
                if (options == null)
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                else
                    ThemeColors.bindSheetSelection(view, sheet, options.isCompactMode(), new SheetActionCallback(fragment, 2));
                break;
            }
            case 1: {
                View view = (View) p1;
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) p2;
                Intrinsics.checkNotNullParameter(view, "it");
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                BaseListOptions options = fragment.options;
                if (options == null)
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                else
                    ThemeColors.bindSheetSelection(view, sheet, options.isCompactMode(), new SheetActionCallback(fragment, 2));
                break;
            }
            default: {
                // Here p1 is the new flag as a Boolean and p2 the sheet; a null p1 fails on
                // unboxing.
                boolean isCompact = (Boolean) p1;
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) p2;
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                Context context = ((ContainerDetailBinding) fragment.getB()).root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Vibrates with the argument 50 on the binding root's context before the change is
                // applied.
                ContextExtKt.vibrate(context, 50L);
                BaseListOptions options = fragment.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    return null;
                }
                options.setCompactMode(isCompact);
                // notifyDataSetChanged rebinds every row so each is drawn with the new compact
                // flag; the sheet is dismissed only after the flag is stored and the list redrawn.
                fragment.getAdapter().notifyDataSetChanged();
                sheet.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
