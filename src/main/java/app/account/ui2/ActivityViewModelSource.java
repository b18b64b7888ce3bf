/*
 * Supplies, by its id, one of three objects from the fragment's host activity: 0 gives the
 * activity's ViewModelStore, 1 its default CreationExtras, and any other id its default
 * ViewModelProvider.Factory. PhoneInputFragment passes one instance of each id to
 * UiHelpers.newViewModelFactory, so its LoginViewModel is looked up against the activity rather
 * than the fragment itself.
 */
package app.account.ui2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int id;
    public final PhoneInputFragment fragment;

    public ActivityViewModelSource(PhoneInputFragment fragment, int id) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run after attachment.
        switch (this.id) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
		}
	}
}
