/*
 * Handles the background choice on the annotation list in two steps. A kind 0 instance binds the
 * picker sheet's selection state and passes along a kind 1 instance. That kind 1 instance later
 * receives the chosen value: it stores the value on the fragment, closes the sheet and rebinds
 * every list row.
 */
package app.annotation.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnotationListBinding;
import app.home.image.ThemeColors;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Background picker callbacks of the annotation list: kind 0 opens the picker,
 * any other kind applies the chosen background.
 */
public final class AnnotationSheetListener implements Function2 {
    /**
     * Any value other than 0 takes the apply branch.
     */
    public final int kind;
    public final Annotation1stListFragment fragment;

    public AnnotationSheetListener(Annotation1stListFragment annotation1stListFragment, int i) {
        this.kind = i;
        this.fragment = annotation1stListFragment;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0:
                View colorView = (View) arg;
                BottomSheetDialogFragment bottomSheet = (BottomSheetDialogFragment) arg2;
                Intrinsics.checkNotNullParameter(colorView, "it");
                Intrinsics.checkNotNullParameter(bottomSheet, "sheet");
                Annotation1stListFragment annotation1stListFragment = this.fragment;
                // The fragment's current compact mode seeds the sheet's selection, and a new kind
                // 1 listener on the same fragment is the callback that receives the user's choice.
                ThemeColors.bindSheetSelection(colorView, bottomSheet, annotation1stListFragment.isCompactMode(), new AnnotationSheetListener(annotation1stListFragment, 1));
                return Unit.INSTANCE;
            default:
                // In this branch the first argument is a Boolean choice rather than a View.
                boolean switchToNightModeBg = ((Boolean) arg).booleanValue();
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) arg2;
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                Annotation1stListFragment annotation1stListFragment2 = this.fragment;
                Context context = ((AnnotationListBinding) annotation1stListFragment2.getB()).rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Gives a 50 ms vibration as feedback.
                ContextExtKt.vibrate(context, 50L);
                // The mode is stored before notifyDataSetChanged so rows rebind with the new
                // value. The adapter may still be null, in which case no refresh happens.
                annotation1stListFragment2.setCompactMode(switchToNightModeBg);
                sheet.dismiss();
                RecyclerView.Adapter adapter = ((AnnotationListBinding) annotation1stListFragment2.getB()).listItem.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
        }
    }
}
