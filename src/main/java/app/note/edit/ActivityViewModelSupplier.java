/*
 * Returns one of three objects from the hosting activity, chosen by type: 0 gives its
 * ViewModelStore, 1 its default CreationExtras, and any other value its default
 * ViewModelProvider.Factory. NoteEditFragment builds one supplier of each type and passes all
 * three to UiHelpers.newViewModelFactory, so the fragment's view model is scoped to the activity
 * rather than to the fragment. Each call goes through requireActivity, which throws if the
 * fragment is not attached at that moment.
 */
package app.note.edit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    /**
     * Selects which activity object invoke returns; values other than 0 and 1 fall through to the
     * factory branch.
     */
    public final int type;
    public final NoteEditFragment this$0;

    public ActivityViewModelSupplier(NoteEditFragment noteEditFragment, int type) {
        super(0);
        this.type = type;
        this.this$0 = noteEditFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        NoteEditFragment noteEditFragment = this.this$0;
        switch (i) {
            case 0:
                ViewModelStore viewModelStore = noteEditFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = noteEditFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = noteEditFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
