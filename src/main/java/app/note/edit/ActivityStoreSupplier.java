/*
 * Zero-argument function that returns one of three objects from the host activity of a
 * TextNoteFragment, chosen by kind: 0 gives the activity's ViewModelStore, 1 its default
 * CreationExtras, and any other value its default ViewModelProvider.Factory. Every call reaches
 * requireActivity() again, so it can only succeed while the fragment is attached.
 */
package app.note.edit;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final TextNoteFragment owner;

    public ActivityStoreSupplier(TextNoteFragment requireActivity, int i) {
        // Arity 0 tells the Kotlin Lambda base that it takes no arguments, matching Function0.
        super(0);
        this.kind = i;
        this.owner = requireActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            // Every kind other than 0 and 1, such as 2 or -1, ends up here.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
