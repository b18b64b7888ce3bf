package app.home.image;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The click on the display-mode card that is not the current one: hands the chosen mode and the
 * sheet to the callback. Kind 0 is the compact card, kind 1 the normal one.
 */
public final class CellHolder implements Function1 {
    public final Function2 callback;
    public final BottomSheetDialogFragment sheet;
    public final int kind;

    public CellHolder(Function2 callback, BottomSheetDialogFragment sheet, int kind) {
        this.callback = callback;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        callback.invoke(Boolean.valueOf(kind == 0), sheet);
        return Unit.INSTANCE;
    }
}
