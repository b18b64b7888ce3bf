/*
 * Gives VerificationCodeFragment its three view-model producers: id 0 returns the host activity's
 * ViewModelStore, 1 its default CreationExtras, and any other id its default factory. Together
 * with ActivityViewModelSource, this means both fragments request LoginViewModel with producers
 * from the activity, not from themselves.
 */
package app.account.ui2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSource extends Lambda implements Function0 {
    public final int id;
    public final VerificationCodeFragment fragment;

    public FragmentViewModelSource(VerificationCodeFragment fragment, int id) {
        super(0);
		this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
		// Each branch calls requireActivity, which throws if the fragment is detached.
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
