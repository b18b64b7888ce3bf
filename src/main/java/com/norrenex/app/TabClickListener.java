/*
 * Click callback that reports a tab selection. For every kind it null-checks the clicked view and
 * calls UiHelpers.onTabSelected with the activity and tab given at construction, then returns
 * Unit.
 */
package com.norrenex.app;

import android.view.View;

import com.norrenex.app.base.ui.navigation.TabInfo;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

public final class TabClickListener implements Function1 {
    public final int kind;
    public final HomeActivity activity;
    public final TabInfo info;

    public TabClickListener(HomeActivity activity, TabInfo info, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj1) {
        // The three branches run identical code, so kind changes nothing about the result.
        switch (kind) {
            case 0:
                View view1 = (View) obj1;
                // A null view throws NullPointerException before onTabSelected runs; the view is
                // not used otherwise.
                Intrinsics.checkNotNullParameter(view1, "it");
                UiHelpers.onTabSelected(this.activity, this.info);
                break;
            case 1:
                View view = (View) obj1;
                Intrinsics.checkNotNullParameter(view, "it");
                UiHelpers.onTabSelected(this.activity, this.info);
                break;
            default:
                View view2 = (View) obj1;
                Intrinsics.checkNotNullParameter(view2, "it");
                UiHelpers.onTabSelected(this.activity, this.info);
                break;
        }
        return Unit.INSTANCE;
    }
}
