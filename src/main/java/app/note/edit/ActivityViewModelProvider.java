/*
 * Gives a fragment the ViewModel parts owned by its host activity, so a ViewModel created through
 * them is shared with that activity. One lambda class serves three roles, chosen by `kind` when
 * the object is built. Kind 0 returns the activity's ViewModelStore, kind 1 its default
 * CreationExtras, and any other value its default factory. Each call goes through requireActivity,
 * so invoking it before the fragment is attached throws.
 */
package app.note.edit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke, and every value other than 0 or 1 gets the factory.
     */
    public final int kind;
    public final VoiceRecordFragment owner;

    public ActivityViewModelProvider(VoiceRecordFragment voiceRecordFragment, int i) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = voiceRecordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VoiceRecordFragment voiceRecordFragment = this.owner;
                ViewModelStore viewModelStore = voiceRecordFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                VoiceRecordFragment voiceRecordFragment2 = this.owner;
                CreationExtras defaultViewModelCreationExtras = voiceRecordFragment2.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                VoiceRecordFragment voiceRecordFragment3 = this.owner;
                ViewModelProvider.Factory defaultViewModelProviderFactory = voiceRecordFragment3.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
