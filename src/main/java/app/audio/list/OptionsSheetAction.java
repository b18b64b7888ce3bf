/*
 * Two-argument Kotlin callback for the audio list's options sheet, with kind choosing its role.
 * Kind 0 binds the sheet view and creates a kind-1 instance to serve as the compact-mode toggle.
 * Kind 1 writes the new value into the owner fragment's shared options, which kind 0 reads again
 * each time it binds.
 */
package app.audio.list;

import android.content.Context;
import android.view.View;

import com.norrenex.app.model.list_option.AudioListOptions;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.ui.sheetmenu.SheetMenuDialogFragment;
import app.home.image.ThemeColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionsSheetAction implements Function2 {

    /**
     * Kind 0 binds the options sheet view; other kinds toggle compact mode.
     */
    public final int kind;
    public final AudioListFragment owner;

    public OptionsSheetAction(AudioListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 is cast before the switch, so both kinds need a SheetMenuDialogFragment as the
        // second argument.
        SheetMenuDialogFragment dialog = (SheetMenuDialogFragment) arg1;
        Unit unit = Unit.INSTANCE;
        AudioListFragment fragment = owner;
        switch (kind) {
            case 0: {
                View view = (View) arg0;
                Intrinsics.checkNotNullParameter(view, "it");
                Intrinsics.checkNotNullParameter(dialog, "sheet");
                AudioListOptions audioListOptions = fragment.options;
                if (audioListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // The toggle callback shares this fragment, so a change made inside the sheet
                // lands in the same options instance read here.
                ThemeColors.bindSheetSelection(view, dialog, audioListOptions.isCompactMode(), new OptionsSheetAction(fragment, 1));
                break;
            }
            default: {
                // Unboxing throws NullPointerException if the new value is null.
                boolean isCompact = (Boolean) arg0;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Context context = fragment.getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ContextExtKt.vibrate(context, 50L);
                AudioListOptions options = fragment.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                options.setCompactMode(isCompact);
                // The whole adapter is rebound because the flag is list-wide, and the sheet then
                // closes.
                fragment.getAdapter().notifyDataSetChanged();
                dialog.dismiss();
            }
        }
        return unit;
    }
}
