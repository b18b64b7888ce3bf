/*
 * Handles the callbacks of the account-merge confirmation screen through one Function1 whose
 * branch number, fixed at construction, picks the behaviour: view clicks (0 to 2), network results
 * (3 to 5) and an Activity callback (any other number). The flow starts with the preview result in
 * branch 4, which stores mergeSessionId. The submit click in branch 2 then sends the confirm
 * request and routes its result to branch 3. On success, branch 3 calls logout() and routes that
 * result to branch 5. The branches read and write the fragment's public fields, mainly merging,
 * mergeSessionId, confirmText and conflictInfo, so they rely on onViewCreated having set them
 * first.
 */
package app.zalrotec;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.NoWhenBranchMatchedException;

import app.account.ui.LoginViewModel;
import app.account.ui.UserSession;
import app.api.UserApi;
import app.base.StartupTask;
import app.binding.FragmentZalroTecConfirmBinding;
import app.callbacks.DimenUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.R;
import com.norrenex.app.model.user.ConflictUserInfo;
import com.norrenex.app.model.user.MergeConfirmRequest;
import com.norrenex.app.model.user.MergePreviewVO;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.utils.NlEvents;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.reader.LiveDataObserverAdapter;
import repository.AccountRepository;
import kotlin.text.StringsKt;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

public final class ZalroTecClickHandler implements Function1 {
    /**
     * Chooses the branch in invoke(); onViewCreated creates 0, 1 and 2 for clicks and 4 for the
     * preview result, while branches 2 and 3 create 3 and 5 for the next asynchronous step.
     */
    public final int branch;
    /**
     * The screen whose binding, view model and merge state the branches read and update; most
     * branches call getBinding() or requireContext(), so the fragment must still be attached with
     * a view when they run.
     */
    public final ZalroTecConfirmFragment fragment;

    public ZalroTecClickHandler(ZalroTecConfirmFragment zalroTecConfirmFragment, int i) {
        this.branch = i;
        this.fragment = zalroTecConfirmFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ZalroTecConfirmFragment zalroTecConfirmFragment = this.fragment;
        switch (this.branch) {
            case 0:
                // Click on the clear icon: the view argument is only null-checked, and the screen
                // is closed through ResponseUtils.finishOrExit.
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                ResponseUtils.finishOrExit(zalroTecConfirmFragment);
                return unit;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // Click on section2Text: fills the input with exactly the keyword that branch 2
                // later compares against.
                AppCompatEditText appCompatEditText = ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).confirmInput;
                String str = zalroTecConfirmFragment.confirmText;
                if (str == null) {
                    // confirmText is set in onViewCreated; reading it before then throws
                    // UninitializedPropertyAccessException here rather than passing null on.
                    Intrinsics.throwUninitializedProperty("confirmText");
                    throw null;
                }
                appCompatEditText.setText(str);
                AppCompatEditText appCompatEditText2 = ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).confirmInput;
                Editable text = ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).confirmInput.getText();
                // Moves the cursor to the end of the new text, and getText() returning null puts
                // it at 0; for a 4-character keyword the cursor lands at index 4.
                appCompatEditText2.setSelection(text != null ? text.length() : 0);
                return unit;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // Submit click: merging is true while a confirm request is in flight, so a
                // repeated tap does nothing instead of sending a second request.
                if (!zalroTecConfirmFragment.merging) {
                    String str2 = zalroTecConfirmFragment.mergeSessionId;
                    // mergeSessionId is set only by the preview result in branch 4; if that has
                    // not arrived, or was blank, nothing is sent and an error toast is shown.
                    if (str2 == null || StringsKt.isBlank(str2)) {
                        ToastUtils.showResourceToast(R.string.account_merge_error, -1);
                    } else {
                        Editable text2 = ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).confirmInput.getText();
                        String string;
                        if (text2 != null) {
                            string = text2.toString();
                            if (string != null) {
                                string = StringsKt.trim(string).toString();
                            }
                        } else {
                            string = null;
                        }
                        // Null input text becomes an empty string, so the comparison below simply
                        // fails and shows the hint toast instead of throwing.
                        if (string == null) {
                            string = "";
                        }
                        String str3 = zalroTecConfirmFragment.confirmText;
                        if (str3 == null) {
                            Intrinsics.throwUninitializedProperty("confirmText");
                            throw null;
                        }
                        // The trimmed input must equal confirmText exactly and case-sensitively;
                        // for keyword "KEY", the input "  KEY " passes but "key" does not.
                        if (!string.equals(str3)) {
                            String str4 = zalroTecConfirmFragment.confirmText;
                            if (str4 == null) {
                                Intrinsics.throwUninitializedProperty("confirmText");
                                throw null;
                            }
                            String string2 = zalroTecConfirmFragment.getString(R.string.account_merge_input_hint, str4);
                            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(...)");
                            ToastUtils.showToastWithIcon(-1, string2);
                        } else {
                            // Marks the busy state, together with the disabled action bar and the
                            // half-transparent section3Text; all three are reset only in branch 3.
                            zalroTecConfirmFragment.merging = true;
                            ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).bottomActionBar.setEnabled(false);
                            ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).section3Text.setAlpha(0.5f);
                            Context contextRequireContext = zalroTecConfirmFragment.requireContext();
                            Intrinsics.checkExpressionValueIsNotNull(contextRequireContext, "requireContext(...)");
                            MathUtils.showLoading(contextRequireContext);
                            String str5 = zalroTecConfirmFragment.confirmText;
                            if (str5 == null) {
                                Intrinsics.throwUninitializedProperty("confirmText");
                                throw null;
                            }
                            ConflictUserInfo conflictUserInfo = zalroTecConfirmFragment.conflictInfo;
                            if (conflictUserInfo == null) {
                                Intrinsics.throwUninitializedProperty("conflict");
                                throw null;
                            }
                            String conflictProofToken = conflictUserInfo.getConflictProofToken();
                            // Each of the three conflict values must be non-null; checkNotNull
                            // throws before the request is built if one is missing.
                            Intrinsics.checkNotNull(conflictProofToken);
                            ConflictUserInfo conflictUserInfo2 = zalroTecConfirmFragment.conflictInfo;
                            if (conflictUserInfo2 == null) {
                                Intrinsics.throwUninitializedProperty("conflict");
                                throw null;
                            }
                            String conflictType = conflictUserInfo2.getConflictType();
                            Intrinsics.checkNotNull(conflictType);
                            ConflictUserInfo conflictUserInfo3 = zalroTecConfirmFragment.conflictInfo;
                            if (conflictUserInfo3 == null) {
                                Intrinsics.throwUninitializedProperty("conflict");
                                throw null;
                            }
                            String conflictUserId = conflictUserInfo3.getConflictUserId();
                            Intrinsics.checkNotNull(conflictUserId);
                            // Argument order is keyword, proof token, conflict type, conflict user
                            // id, then the session id from the preview.
                            MergeConfirmRequest mergeConfirmRequest = new MergeConfirmRequest(str5, conflictProofToken, conflictType, conflictUserId, str2);
                            AccountRepository accountRepository = ((LoginViewModel) zalroTecConfirmFragment.viewModel.getValue()).repository;
                            accountRepository.getClass();
                            // The call is converted to LiveData and observed with the view
                            // lifecycle owner, and its result goes to a new handler running branch
                            // 3.
                            MathUtils.toLiveData(((UserApi) accountRepository.service).confirmZalroTec(mergeConfirmRequest)).observe(zalroTecConfirmFragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(8, new ZalroTecClickHandler(zalroTecConfirmFragment, 3)));
                        }
                    }
                }
                return unit;
            case 3:
                // Confirm result: the busy state from branch 2 is undone first on every outcome,
                // so the user can submit again after a failure.
                Result result = (Result) obj;
                Context contextRequireContext2 = zalroTecConfirmFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(contextRequireContext2, "requireContext(...)");
                MathUtils.hideLoading(contextRequireContext2);
                zalroTecConfirmFragment.merging = false;
                ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).bottomActionBar.setEnabled(true);
                ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).section3Text.setAlpha(1.0f);
                if (result instanceof Success) {
                    // A Success carries a Boolean. true means the merge was accepted, so the
                    // loading indicator is shown again and logout() is observed with branch 5;
                    // false only shows the failure toast.
                    if (((Boolean) ((Success) result).value).booleanValue()) {
                        Context contextRequireContext3 = zalroTecConfirmFragment.requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(contextRequireContext3, "requireContext(...)");
                        MathUtils.showLoading(contextRequireContext3);
                        ((LoginViewModel) zalroTecConfirmFragment.viewModel.getValue()).logout().observe(zalroTecConfirmFragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(8, new ZalroTecClickHandler(zalroTecConfirmFragment, 5)));
                    } else {
                        ToastUtils.showResourceToast(R.string.account_merge_confirm_failed, -1);
                    }
                } else {
                    if (!(result instanceof Failure)) {
                        // Result is handled as having exactly two cases, Success and Failure; any
                        // other subtype throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    String strR0 = StringsKt.trim(((Failure) result).message).toString();
                    // A blank server message falls back to the generic failure text; for example,
                    // "   " trims to length 0 and is replaced.
                    if (strR0.length() <= 0) {
                        strR0 = zalroTecConfirmFragment.getString(R.string.account_merge_confirm_failed);
                        Intrinsics.checkExpressionValueIsNotNull(strR0, "getString(...)");
                    }
                    ToastUtils.showToastWithIcon(-1, strR0);
                }
                return unit;
            case 4:
                // Preview result requested in onViewCreated; the loading indicator shown there is
                // hidden here on every outcome.
                Result result2 = (Result) obj;
                Context contextRequireContext4 = zalroTecConfirmFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(contextRequireContext4, "requireContext(...)");
                MathUtils.hideLoading(contextRequireContext4);
                if (result2 instanceof Success) {
                    MergePreviewVO mergePreviewVO = (MergePreviewVO) ((Success) result2).value;
                    // The session id is stored even when null or blank; the check below then
                    // closes the screen, and branch 2 also refuses to send without it.
                    zalroTecConfirmFragment.mergeSessionId = mergePreviewVO.getMergeSessionId();
                    TextView textView = ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).section1Text;
                    String displayText = mergePreviewVO.getDisplayText();
                    String string;
                    // The server sends escaped line breaks; turn them into real ones
                    if (displayText == null || (string = StringsKt.replace(displayText, "\\n", "\n", false)) == null) {
                        string = "";
                    }
                    textView.setText(string);
                    String str6 = zalroTecConfirmFragment.mergeSessionId;
                    if (str6 == null || StringsKt.isBlank(str6)) {
                        DimenUtils.log(zalroTecConfirmFragment, "account merge preview: empty mergeSessionId");
                        ToastUtils.showResourceToast(R.string.account_merge_error, -1);
                        ResponseUtils.finishOrExit(zalroTecConfirmFragment);
                    }
                } else {
                    if (!(result2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A failed preview shows the error toast and closes the screen, since
                    // confirming needs the session id that only a successful preview supplies.
                    ToastUtils.showResourceToast(R.string.account_merge_error, -1);
                    ResponseUtils.finishOrExit(zalroTecConfirmFragment);
                }
                return unit;
            case 5:
                // Result of logout() after a successful merge: a Success value is saved as the
                // current user and an AccountUserInfoUpdated event is posted on the default
                // EventBus.
                Result result3 = (Result) obj;
                Context contextRequireContext5 = zalroTecConfirmFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(contextRequireContext5, "requireContext(...)");
                MathUtils.hideLoading(contextRequireContext5);
                if (result3 instanceof Success) {
                    UserSession.saveUser((UserVOV2) ((Success) result3).value);
                    EventBus.getDefault().post(new NlEvents.AccountUserInfoUpdated());
                } else {
                    if (!(result3 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A failed refresh is only logged; the success toast, the spaces refresh and
                    // the startup task below still run on both outcomes.
                    DimenUtils.log(zalroTecConfirmFragment, "account merge: refresh user failed " + ((Failure) result3).message);
                }
                ToastUtils.showResourceToast(R.string.account_merge_success, -1);
                boolean isActive = HomeActivity.isActive;
                HomeActivity homeActivity = HomeActivity.instance;
                // HomeActivity.instance is null-checked, and when it is null the spaces refresh is
                // skipped.
                if (homeActivity != null) {
                    ext.HomeExtKt.refreshSpaces(homeActivity);
                }
                EntrySource entrySource = zalroTecConfirmFragment.entrySource;
                if (entrySource == null) {
                    Intrinsics.throwUninitializedProperty("entrySource");
                    throw null;
                }
                // Only entry sources with inHome set post StartupTask(8) to the root view, which
                // queues it to run after the current UI work.
                if (entrySource.inHome) {
                    ((FragmentZalroTecConfirmBinding) zalroTecConfirmFragment.getBinding()).rootView.post(new StartupTask(8));
                }
                return unit;
            default:
                // Any other branch number receives an Activity, null-checked, and shows this
                // fragment through HomeHelper.showFragment with true.
                Intrinsics.checkParameterIsNotNull((Activity) obj, "it");
                boolean isActive2 = HomeActivity.isActive;
                HomeHelper.showFragment(zalroTecConfirmFragment, true);
                return unit;
        }
    }
}
