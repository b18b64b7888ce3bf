/*
 * Shows the account-merge confirmation screen. On view creation it reads the conflict and source
 * arguments, sets the keyword hint, attaches the click handlers and requests a merge preview,
 * whose result fills the text and the session id. Merging, result handling and navigation run in
 * ZalroTecClickHandler instances that share this fragment's public fields. conflictInfo,
 * entrySource and confirmText are set in onViewCreated before any handler reads them, and
 * mergeSessionId comes only from the preview result.
 */
package app.zalrotec;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModelLazy;

import app.account.ui.LoginViewModel;
import app.api.UserApi;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentZalroTecConfirmBinding;
import app.binding.MultiPanelCardBinding;

import com.norrenex.app.R;
import com.norrenex.app.model.user.ConflictUserInfo;
import com.norrenex.app.model.user.MergePreviewRequest;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.nav.BaseBindingFragment;
import app.network.MathUtils;
import app.reader.DefaultFactoryLookup;
import app.reader.LiveDataObserverAdapter;
import app.reader.OwnerViewModelLookup;
import repository.AccountRepository;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;

public final class ZalroTecConfirmFragment extends BaseBindingFragment {
    /**
     * Bundle key for the required ConflictUserInfo parcelable; onViewCreated throws if it is
     * absent.
     */
    public static final String ARG_CONFLICT = "conflict";
    /**
     * Bundle key for the entry source name; blank or unknown values resolve to EntrySource.WX.
     */
    public static final String ARG_SOURCE = "source";

    public ConflictUserInfo conflictInfo;
    public EntrySource entrySource;
    public String confirmText;
    public String mergeSessionId;
    /**
     * True while a confirm request is in flight; handler branch 2 sets it and branch 3 clears it.
     */
    public boolean merging;
    /**
     * LoginViewModel resolved on the first getValue(); its repository supplies the UserApi used
     * for both the preview and the confirm calls.
     */
    public final ViewModelLazy viewModel;

    public ZalroTecConfirmFragment() {
        super(ZalroTecConfirmBindingInflater.inflater);
        q0_2 ownerProducer = new q0_2(15, this);
        // LazyThreadSafetyMode.NONE does no locking, so the first access to the view model must not race
        // between threads.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new q0_2(16, ownerProducer));
        this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new OwnerViewModelLookup(lazy, 10), new OwnerViewModelLookup(lazy, 11), new DefaultFactoryLookup(this, 7, lazy));
    }

    /**
     * This screen gives the base class no bottom selection bar, state layout, toolbar or
     * scrollable view, so these four hooks return null.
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
        Intrinsics.checkParameterIsNotNull(view, "view");
        WindowInsetsCompat windowInsetsImpl = windowInsetsCompat;
        // 7: system bars, 8: IME
        Insets insetsF = windowInsetsImpl.getInsets(7);
        Intrinsics.checkExpressionValueIsNotNull(insetsF, "getInsets(...)");
        Insets insetsF2 = windowInsetsImpl.getInsets(8);
        Intrinsics.checkExpressionValueIsNotNull(insetsF2, "getInsets(...)");
        ((FragmentZalroTecConfirmBinding) getBinding()).rootView.setPadding(insetsF.left, insetsF.top, insetsF.right, Math.max(insetsF.bottom, insetsF2.bottom));
        // The insets are returned unchanged rather than consumed.
        return windowInsetsCompat;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        EntrySource entrySource;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Parcelable parcelable = requireArguments().getParcelable(ARG_CONFLICT);
        // The conflict argument is required; a missing one throws here before any view setup.
        Intrinsics.checkNotNull(parcelable);
        this.conflictInfo = (ConflictUserInfo) parcelable;
        String string = requireArguments().getString(ARG_SOURCE);
        // Source mapping: blank gives WX, "PHONE_BIND" gives PHONE_BIND_IN_HOME, otherwise the
        // value must match an enum name case-sensitively, and no match gives WX; for example, "wx"
        // matches no name and ends as WX.
        if (string == null || StringsKt.isBlank(string)) {
            entrySource = EntrySource.WX;
        } else if (string.equals("PHONE_BIND")) {
            entrySource = EntrySource.PHONE_BIND_IN_HOME;
        } else {
            EntrySource[] entrySourceArrValues = EntrySource.values();
            int length = entrySourceArrValues.length;
            entrySource = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                EntrySource entrySource2 = entrySourceArrValues[i];
                if (Intrinsics.areEqual(entrySource2.name(), string)) {
                    entrySource = entrySource2;
                    break;
                }
                i++;
            }
            if (entrySource == null) {
                entrySource = EntrySource.WX;
            }
        }
        this.entrySource = entrySource;
        // The keyword the user must type is read from string resources, so it follows the current
        // locale.
        String string2 = getString(R.string.account_merge_confirm_keyword);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(...)");
        this.confirmText = string2;
        AppCompatEditText appCompatEditText = ((FragmentZalroTecConfirmBinding) getBinding()).confirmInput;
        String str = this.confirmText;
        if (str == null) {
            Intrinsics.throwUninitializedProperty("confirmText");
            throw null;
        }
        appCompatEditText.setHint(getString(R.string.account_merge_input_hint, str));
        // Handlers 0, 1 and 2 are attached to the clear icon, section2Text and the action bar
        // respectively.
        UiHelpers.setThrottledClickListener(((FragmentZalroTecConfirmBinding) getBinding()).confirmInputClear, new ZalroTecClickHandler(this, 0));
        UiHelpers.setThrottledClickListener(((FragmentZalroTecConfirmBinding) getBinding()).section2Text, new ZalroTecClickHandler(this, 1));
        UiHelpers.setThrottledClickListener(((FragmentZalroTecConfirmBinding) getBinding()).bottomActionBar, new ZalroTecClickHandler(this, 2));
        Context contextRequireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(contextRequireContext, "requireContext(...)");
        // The loading indicator shown here is hidden by handler branch 4 when the preview result
        // arrives.
        MathUtils.showLoading(contextRequireContext);
        ConflictUserInfo conflictUserInfo = this.conflictInfo;
        if (conflictUserInfo == null) {
            Intrinsics.throwUninitializedProperty("conflict");
            throw null;
        }
        String conflictProofToken = conflictUserInfo.getConflictProofToken();
        // Each of the three conflict values must be non-null; they are checked before the preview
        // request is built.
        Intrinsics.checkNotNull(conflictProofToken);
        ConflictUserInfo conflictUserInfo2 = this.conflictInfo;
        if (conflictUserInfo2 == null) {
            Intrinsics.throwUninitializedProperty("conflict");
            throw null;
        }
        String conflictType = conflictUserInfo2.getConflictType();
        Intrinsics.checkNotNull(conflictType);
        ConflictUserInfo conflictUserInfo3 = this.conflictInfo;
        if (conflictUserInfo3 == null) {
            Intrinsics.throwUninitializedProperty("conflict");
            throw null;
        }
        String conflictUserId = conflictUserInfo3.getConflictUserId();
        Intrinsics.checkNotNull(conflictUserId);
        MergePreviewRequest mergePreviewRequest = new MergePreviewRequest(conflictProofToken, conflictType, conflictUserId);
        AccountRepository accountRepository = ((LoginViewModel) this.viewModel.getValue()).repository;
        accountRepository.getClass();
        // The preview result is observed with the view lifecycle owner and handled by branch 4,
        // which sets mergeSessionId and section1Text.
        MathUtils.toLiveData(((UserApi) accountRepository.service).previewZalroTec(mergePreviewRequest)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(8, new ZalroTecClickHandler(this, 4)));
    }
}
