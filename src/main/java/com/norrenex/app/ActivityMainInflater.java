/*
 * Same inflate-and-bind routine for ActivityMainBinding. It inflates one layout detached from any
 * parent and requires a Button, the horizontal and vertical SplitLayouts and the split-mode Button
 * by ID. It returns a binding holding the FrameLayout root and all four views, or throws naming
 * the first view not found.
 */
package com.norrenex.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.binding.ActivityMainBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

public final class ActivityMainInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityMainInflater INSTANCE = new ActivityMainInflater(1, ActivityMainBinding.class,
            "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/norrenex/app/databinding/ActivityMainBinding;",
            0);

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater p02 = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        View inflate = p02.inflate(2131558439, null, false);
        // The ID about to be searched is stored in i before each lookup, so the thrown message
        // names the first missing view. For example, if the vertical split is absent, i holds that
        // ID when control reaches the throw.
        int i = 2131362376;
        Button button = (Button) UiHelpers.findViewByIdRecursive(inflate, 2131362376);
        if (button != null) {
            i = 2131362947;
            SplitLayout splitlayoutHorizontal = (SplitLayout) UiHelpers.findViewByIdRecursive(inflate,
                    2131362947);
            if (splitlayoutHorizontal != null) {
                i = 2131362948;
                SplitLayout splitlayoutVertical = (SplitLayout) UiHelpers.findViewByIdRecursive(inflate,
                        2131362948);
                if (splitlayoutVertical != null) {
                    i = 2131363272;
                    Button splitmode = (Button) UiHelpers.findViewByIdRecursive(inflate, 2131363272);
                    if (splitmode != null) {
                        // The cast fails with ClassCastException if the layout's root is not a
                        // FrameLayout.
                        return new ActivityMainBinding((FrameLayout) inflate, button, splitlayoutHorizontal,
                                splitlayoutVertical, splitmode);
                    }
                }
            }
        }
        // Reached only if some lookup returned null. The message carries the resource name rather
        // than the raw integer.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public ActivityMainInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
