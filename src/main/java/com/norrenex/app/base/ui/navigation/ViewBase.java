/*
 * Base View that adds helpers for reading resources and converting density-independent pixels to
 * pixels.
 */
package com.norrenex.app.base.ui.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class ViewBase extends View {

    public ViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density, e.g. 8
     * dp at density 2.0 gives 16.0 px.
     */
    public final float dpToPx(float dp) {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public final Resources getR() {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return resources;
    }
}
