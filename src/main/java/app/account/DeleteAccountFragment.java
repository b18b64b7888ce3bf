/*
 * Shows the delete-account screen and hosts the LoginViewModel that the deletion request goes
 * through. Back and confirm clicks go through throttled listeners to DeleteAccountClickHandler
 * with actions 0 and 1. Window insets become padding on the layout root, so the content clears
 * both the system bars and the keyboard.
 */
package app.account;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModelLazy;

import app.account.ui.LoginViewModel;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentDeleteAccountBinding;
import app.binding.MultiPanelCardBinding;
import app.nav.BaseBindingFragment;
import app.reader.DefaultFactoryLookup;
import app.reader.OwnerViewModelLookup;
import app.ui.util.UiHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.core.view.WindowInsetsCompat;

public final class DeleteAccountFragment extends BaseBindingFragment {

    /**
     * Resolved on first access, not at construction. The three lookups all read from one shared
     * owner lazy, so they resolve the same owner.
     */
    public final ViewModelLazy viewModel;

    public DeleteAccountFragment() {
        super(DeleteAccountBindingFactory.INSTANCE);
        q0_2 ownerProvider = new q0_2(12, this);
        // LazyThreadSafetyMode.NONE uses no locking, so the owner must be resolved from a single
        // thread only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new q0_2(13, ownerProvider));
        this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new OwnerViewModelLookup(ownerLazy, 8), new OwnerViewModelLookup(ownerLazy, 9), new DefaultFactoryLookup(this, 6, ownerLazy));
    }

    /**
     * This screen has no bottom selection bar, state layout, toolbar or scrollable view, so these
     * four getters return null.
     */
    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Type mask 7 covers the status, navigation and caption bars; mask 8 below is the
        // on-screen keyboard.
        Insets systemInsets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");

        Insets imeInsets = windowInsetsCompat.getInsets(8);
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
        View root = ((FragmentDeleteAccountBinding) this.getB()).root;

        int left = systemInsets.left;
        int top = systemInsets.top;
        int right = systemInsets.right;

        int bottom;
        // Bottom padding is the larger of the two insets. With a 48px navigation bar and a 900px
        // keyboard it is 900; with the keyboard hidden the IME inset is 0, so it falls back to 48.
        if (imeInsets.bottom < systemInsets.bottom) {
            bottom = systemInsets.bottom;
        } else {
            bottom = imeInsets.bottom;
        }

        root.setPadding(left, top, right, bottom);

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");

        // Each handler is created once here and held by its listener for the life of the view.
        UiHelpers.setThrottledClickListener(((FragmentDeleteAccountBinding) this.getB()).backButton, new DeleteAccountClickHandler(this, 0));
        UiHelpers.setThrottledClickListener(((FragmentDeleteAccountBinding) this.getB()).confirmButton, new DeleteAccountClickHandler(this, 1));
    }
}
