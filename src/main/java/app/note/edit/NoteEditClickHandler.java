/*
 * Single-argument IdeaEditController callbacks, one per type: clicks on the editor's buttons, an
 * upload failure hook, and two handlers for a save Result. Both save handlers hide the loading
 * indicator first, then on Success notify NoteHandlerRegistry and call onSuccess, and on any other
 * Result show an error toast. The complete click, type 6, picks one of three paths: write back
 * proofread text, close an unchanged edit, or upload images and then submit.
 */
package app.note.edit;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog.AuthDialog;
import app.home.image.NoteHandlerRegistry;
import app.navigation.DeepLinkRouter;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.reader.ClickActionHandler;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import com.norrenex.app.home.view.edit.NlEditText;
import com.norrenex.app.home.view.edit.TextNoteParams;

public final class NoteEditClickHandler implements Function1 {
    public final int type;
    public final IdeaEditController this$0;

    public NoteEditClickHandler(IdeaEditController ideaEditController, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        IdeaEditController ideaEditController = this.this$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ideaEditController.edited = true;
                ideaEditController.ui.clQuote.setVisibility(View.GONE);
                return unit;
            case 1:
                Exception e = (Exception) obj;
                Intrinsics.checkNotNullParameter(e, "e");
                // The error is not passed on; the NoteEditAsyncTask built from it counts down the
                // upload latch, so a submit waiting on that latch is released after a failure too.
                ResponseUtils.runIfAttached(ideaEditController.fragment, new NoteEditAsyncTask(ideaEditController, e));
                return unit;
            case 2: {
                Result result = (Result) obj;
                Context requireContext = ideaEditController.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MathUtils.hideLoading(requireContext);
                result.getClass();
                boolean succeeded = result instanceof Success;
                if (succeeded) {
                    // Only true can be written here because this branch runs only on success; case
                    // 3 writes the outcome on both branches.
                    ideaEditController.viewModel.result.setValue(succeeded);
                    NoteHandlerRegistry noteSaver = ideaEditController.noteSaver;
                    TextNoteParams params = ideaEditController.params;
                    noteSaver.getClass();
                    NoteHandlerRegistry.dispatchCreateSuccess(params);
                    ideaEditController.shouldSaveDraft = false;
                    ideaEditController.onSuccess.invoke();
                } else {
                    ToastUtils.showResourceToast(2131951796, -1);
                }
                return unit;
            }
            case 3: {
                Result result2 = (Result) obj;
                Context requireContext2 = ideaEditController.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                MathUtils.hideLoading(requireContext2);
                MutableLiveData resultData = ideaEditController.viewModel.result;
                result2.getClass();
                boolean succeeded = result2 instanceof Success;
                // Unlike case 2, the outcome is written whether the save succeeded or failed, and
                // a success also opens the note route after onSuccess.
                resultData.setValue(succeeded);
                if (succeeded) {
                    ToastUtils.showResourceToast(2131951797, -1);
                    NoteHandlerRegistry noteSaver = ideaEditController.noteSaver;
                    TextNoteParams params = ideaEditController.params;
                    noteSaver.getClass();
                    NoteHandlerRegistry.dispatchCreateSuccess(params);
                    ideaEditController.onSuccess.invoke();
                    DeepLinkRouter.openRoute("nl://think/note");
                } else {
                    ToastUtils.showResourceToast(2131951796, -1);
                }
                return unit;
            }
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ideaEditController.ui.etIdea.setText("");
                ideaEditController.ui.etIdea.setSelection(0);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ideaEditController.onSuccess.invoke();
                return unit;
            case 6: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                IdeaEditUi ideaEditUi = ideaEditController.ui;
                Function0 onSuccess = ideaEditController.onSuccess;
                NlEditText nlEditText = ideaEditUi.etIdea;
                // The keyboard is hidden and focus cleared before anything else, and onAudioUpdate
                // runs before the content is examined.
                nlEditText.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(nlEditText.getWindowToken(), 0);
                nlEditText.clearFocus();
                ideaEditController.onAudioUpdate.invoke();
                String proofreadContent = ideaEditController.params.getProofreadContent();
                // Proofread path: an empty editor opens an AuthDialog whose negative action
                // receives the empty content; otherwise the edited text is written into
                // params.proofreadContent, sent through dispatchCallJs with an empty list, and the
                // editor closes through onSuccess.
                if (proofreadContent != null && proofreadContent.length() != 0) {
                    String content = String.valueOf(nlEditText.getText());
                    if (content.length() == 0) {
                        Context requireContext3 = ideaEditController.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        AuthDialog authDialog = new AuthDialog(requireContext3);
                        authDialog.setHeaderRes(2131951802);
                        authDialog.setMessageRes(2131951801);
                        authDialog.setNegativeAction(2131951734, new ClickActionHandler(ideaEditController, 27, content));
                        authDialog.show();
                    } else {
                        NoteHandlerRegistry noteHandlerRegistry = NoteHandlerRegistry.instance;
                        TextNoteParams params = ideaEditController.params;
                        params.setProofreadContent(content);
                        NoteHandlerRegistry.dispatchCallJs(params, EmptyList.INSTANCE);
                        onSuccess.invoke();
                    }
                } else if (ideaEditController.params.isEditMode() ? ideaEditController.isUnchanged() : z) {
                    onSuccess.invoke();
                } else {
                    ideaEditController.uploadImagesThenSubmit();
                }
                return unit;
            }
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Type 7 does nothing beyond the null check.
                ideaEditController.getClass();
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ideaEditController.onClose.invoke();
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ideaEditController.toggleFormat(StyleType.TEXT_BOLD);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Any type above 9 toggles the unordered list format.
                ideaEditController.toggleFormat(StyleType.LIST_UN_ORDER);
                return unit;
        }
    }
}
