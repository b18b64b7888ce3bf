/*
 * Supplies a ViewModelProvider.Factory on demand as a zero-argument Kotlin function, with one
 * instance per screen that needs one. The kind chosen at construction decides which concrete
 * screen type the owner field is cast to. Every branch takes the same steps: it gets the
 * ViewModelStoreOwner held by the lazy field, uses that owner's default factory if it has one, and
 * otherwise falls back to the screen's own default factory. The lazy value is read on each invoke,
 * and the owner must match the type its kind expects, or the cast throws ClassCastException.
 */
package app.reader;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.account.DeleteAccountFragment;
import app.zalrotec.ZalroTecConfirmFragment;
import app.assistant.AssistantFragment;
import app.notetag.TagPickerDialog;
import app.settings.AccountSettingsFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import reader.ReaderFragment;

/**
 * Extends the Kotlin Lambda base with arity 0, so Kotlin code can call an instance as a function
 * that takes no arguments and returns a factory.
 */
public final class DefaultFactoryLookup extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke. Values 0, 1, 2, 5, 6 and 7 each name one owner type. Every other
     * value, including 3, 4, 8 and negatives, takes the default branch, which casts owner to
     * AssistantFragment.
     */
    public final int kind;
    /**
     * The screen is used only as the fallback source of a factory. It is cast inside invoke, so
     * its runtime type must agree with kind.
     */
    public final Object owner;
    /**
     * Must hold a kotlin.Lazy whose value is a ViewModelStoreOwner. invoke casts the field to Lazy
     * and then casts its value, and either cast throws ClassCastException if the type is wrong.
     */
    public final Object lazy;

    /**
     * The parameter order differs from the field order: owner first, then kind, then lazy. Nothing
     * is checked here, so a wrong type only shows up when invoke runs.
     */
    public DefaultFactoryLookup(Object owner, int kind, Object lazy) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.lazy = lazy;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue produces the owner, creating the Lazy's value if this is the first
                // read.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory gives null
                // here, which sends control to the fallback below instead of failing.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
                // Fallback path. For example, when the lazy owner is a plain ViewModelStoreOwner
                // with no default factory, the factory comes from the NoteInfoFragment itself.
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = ((NoteInfoFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                // Kotlin null check: if both the lazy owner and the fallback screen give null,
                // this throws rather than returning null to the ViewModel lookup.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            // Same steps as case 0, with TagPickerDialog as the fallback owner.
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory2 == null) {
                    defaultViewModelProviderFactory2 = ((TagPickerDialog) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            // Same steps as case 0, with AccountSettingsFragment as the fallback owner.
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 == null) {
                    defaultViewModelProviderFactory3 = ((AccountSettingsFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory3, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            // Same steps as case 0, with ReaderFragment as the fallback owner.
            case 5:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory4 == null) {
                    defaultViewModelProviderFactory4 = ((ReaderFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            // Same steps as case 0, with DeleteAccountFragment as the fallback owner.
            case 6:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = hasDefaultViewModelProviderFactory5 != null ? hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory5 == null) {
                    defaultViewModelProviderFactory5 = ((DeleteAccountFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory5, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            // Same steps as case 0, with ZalroTecConfirmFragment as the fallback owner.
            case 7:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = hasDefaultViewModelProviderFactory6 != null ? hasDefaultViewModelProviderFactory6.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory6 == null) {
                    defaultViewModelProviderFactory6 = ((ZalroTecConfirmFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory6, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
            // Reached for kinds 3 and 4, for 8 and above, and for any negative kind. All of them
            // cast owner to AssistantFragment for the fallback.
            default:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = hasDefaultViewModelProviderFactory7 != null ? hasDefaultViewModelProviderFactory7.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory7 == null) {
                    defaultViewModelProviderFactory7 = ((AssistantFragment) this.owner).getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory7, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory7;
        }
    }
}
