/*
 * Supplies one of three parts of the host activity's view-model setup on each call, chosen by
 * kind. Kind 0 returns the activity's ViewModelStore, kind 1 its default CreationExtras, and any
 * other kind its default ViewModelProvider.Factory. Together these let a fragment share view
 * models with its activity instead of owning its own.
 */
package reader;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final MasterListAdapter fragment;

    public ActivityViewModelSource(MasterListAdapter masterListAdapter, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = masterListAdapter;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while the fragment has an activity. The non-null checks then guard
        // against a platform null.
        switch (this.kind) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1: {
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
