package app.note.edit;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore for type 0, its creation extras for type 1 and its
 * factory for any other type. This scopes the view model to the activity rather than to this
 * fragment. requireActivity throws while the fragment is detached.
 */
public final class ActivityViewModelSupplier extends eh.k implements dh.a_2 {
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
                eh.j.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                i2.b_2 defaultViewModelCreationExtras = noteEditFragment.requireActivity().getDefaultViewModelCreationExtras();
                eh.j.d(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = noteEditFragment.requireActivity().getDefaultViewModelProviderFactory();
                eh.j.d(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
