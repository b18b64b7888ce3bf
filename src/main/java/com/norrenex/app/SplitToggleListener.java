/*
 * Click callback for MainActivity that switches which of the two split layouts in its
 * ActivityMainBinding is shown. Kind 0 passes the horizontal layout to UiHelpers.show2 and the
 * vertical one to UiHelpers.hide; any other kind does the reverse. Both paths read the binding
 * from the activity at click time, so it must be set by then, and both return Unit.
 */
package com.norrenex.app;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.binding.ActivityMainBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

public final class SplitToggleListener implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public SplitToggleListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Null-checks the clicked view before touching the binding, so a null view throws without
     * changing either layout.
     */
    private final Unit showHorizontal(MainActivity activity, View it) {
        int companionState = MainActivity.companionState;
        Intrinsics.checkNotNullParameter(it, "it");
        ViewBinding viewBinding = activity.binding;
        // The binding is read and checked before each layout is fetched; a null binding throws
        // NullPointerException before the first UiHelpers call.
        Intrinsics.checkNotNull(viewBinding);
        SplitLayout splitlayoutHorizontal = ((ActivityMainBinding) viewBinding).splitlayoutHorizontal;
        Intrinsics.checkNotNullExpressionValue(splitlayoutHorizontal, "splitlayoutHorizontal");
        UiHelpers.show2(splitlayoutHorizontal);
        viewBinding = activity.binding;
        Intrinsics.checkNotNull(viewBinding);
        SplitLayout splitlayoutVertical = ((ActivityMainBinding) viewBinding).splitlayoutVertical;
        Intrinsics.checkNotNullExpressionValue(splitlayoutVertical, "splitlayoutVertical");
        UiHelpers.hide(splitlayoutVertical);
        return Unit.INSTANCE;
    }

    private final Unit showVertical(MainActivity activity, View it) {
        int companionState = MainActivity.companionState;
        Intrinsics.checkNotNullParameter(it, "it");
        ViewBinding viewBinding = activity.binding;
        Intrinsics.checkNotNull(viewBinding);
        SplitLayout splitlayoutHorizontal = ((ActivityMainBinding) viewBinding).splitlayoutHorizontal;
        Intrinsics.checkNotNullExpressionValue(splitlayoutHorizontal, "splitlayoutHorizontal");
        UiHelpers.hide(splitlayoutHorizontal);
        viewBinding = activity.binding;
        Intrinsics.checkNotNull(viewBinding);
        SplitLayout splitlayoutVertical = ((ActivityMainBinding) viewBinding).splitlayoutVertical;
        Intrinsics.checkNotNullExpressionValue(splitlayoutVertical, "splitlayoutVertical");
        UiHelpers.show2(splitlayoutVertical);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast fails with ClassCastException for anything that is not a View.
        MainActivity activity = this.activity;
        View p02 = (View) p0;

        // Kind 0 picks horizontal; every other value, not only 1, picks vertical.
        switch (this.kind) {
            case 0 -> {
                return this.showHorizontal(activity, p02);
            }

            default -> {
                return this.showVertical(activity, p02);
            }
        }
    }
}
