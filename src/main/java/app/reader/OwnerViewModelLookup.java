/*
 * Resolves either a ViewModelStore or a set of CreationExtras for a ViewModelStoreOwner held in a
 * kotlin.Lazy, and exposes this as a zero-argument Kotlin function. Even kinds from 0 to 12 return
 * the owner's store. Odd kinds from 1 to 11, and every kind outside 0 to 12, return the owner's
 * default creation extras, or CreationExtras.Empty when the owner has none. Because the Lazy is
 * read inside invoke, the owner is not produced until the first call.
 */
package app.reader;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelLookup extends Lambda implements Function0 {
    /**
     * Only parity and range matter here. Kinds 0, 2, 4 and so on up to 12 select the store; kinds
     * 1, 3 and so on up to 11, and any other value, select the extras. For example, kind 13 or -1
     * returns extras.
     */
    public final int kind;
    /**
     * Declared as Object but only ever assigned the Lazy passed to the constructor, which invoke
     * casts back to Lazy.
     */
    public final Object owner;

    public OwnerViewModelLookup(Lazy owner, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Takes the store straight from the owner. An owner value that is not a
                // ViewModelStoreOwner fails the cast with ClassCastException.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                // Throws if the owner returns a null store, so callers never receive null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 1:
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // An owner without HasDefaultViewModelProviderFactory gives null here and so ends
                // up with the empty extras.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                // Substituting CreationExtras.Empty keeps the result non-null, so this path needs
                // no Kotlin null check.
                return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            // Same store lookup as case 0, repeated for this kind.
            case 2:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            // Same extras lookup as case 1, repeated for this kind.
            case 3:
                ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = value2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value2 : null;
                CreationExtras defaultViewModelCreationExtras2 = hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras2 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras2;
            case 4:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "owner.viewModelStore");
                return viewModelStore3;
            case 5:
                ViewModelStoreOwner value3 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = value3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value3 : null;
                CreationExtras defaultViewModelCreationExtras3 = hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras3 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras3;
            case 6:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "owner.viewModelStore");
                return viewModelStore4;
            case 7:
                ViewModelStoreOwner value4 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = value4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value4 : null;
                CreationExtras defaultViewModelCreationExtras4 = hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras4 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras4;
            case 8:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "owner.viewModelStore");
                return viewModelStore5;
            case 9:
                ViewModelStoreOwner value5 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = value5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value5 : null;
                CreationExtras defaultViewModelCreationExtras5 = hasDefaultViewModelProviderFactory5 != null ? hasDefaultViewModelProviderFactory5.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras5 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras5;
            case 10:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "owner.viewModelStore");
                return viewModelStore6;
            case 11:
                ViewModelStoreOwner value6 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory6 = value6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value6 : null;
                CreationExtras defaultViewModelCreationExtras6 = hasDefaultViewModelProviderFactory6 != null ? hasDefaultViewModelProviderFactory6.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras6 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras6;
            case 12:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "owner.viewModelStore");
                return viewModelStore7;
            // Covers kind 13 and above and every negative kind, using the same extras lookup as
            // the odd cases.
            default:
                ViewModelStoreOwner value7 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory7 = value7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value7 : null;
                CreationExtras defaultViewModelCreationExtras7 = hasDefaultViewModelProviderFactory7 != null ? hasDefaultViewModelProviderFactory7.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras7 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras7;
        }
    }
}
