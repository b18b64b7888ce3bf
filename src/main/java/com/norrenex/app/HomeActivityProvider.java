/*
 * Supplies one of the activity's ViewModel pieces on demand, chosen by kind: 0 returns the default
 * ViewModelProvider factory, 1 the ViewModelStore, and any other value the default CreationExtras.
 */
package com.norrenex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityProvider(HomeActivity activity, int i) {
        // Arity 0, matching invoke, which takes no arguments.
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                return homeActivity.getDefaultViewModelProviderFactory();
            case 1:
                return homeActivity.getViewModelStore();
            default:
                return homeActivity.getDefaultViewModelCreationExtras();
        }
    }
}
