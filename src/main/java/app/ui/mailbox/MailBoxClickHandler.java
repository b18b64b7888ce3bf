/*
 * Handles the two throttled clicks of MailBoxFragment, selected by index: one opens a selection
 * sheet for the mailbox, the other validates the typed name and starts the submit task. Both read
 * the fragment's mailbox info and selection at click time and do nothing while the info is still
 * null.
 */
package app.ui.mailbox;

import app.base.ActionHandler;
import app.base.BackgroundTask;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.MailBoxBinding;
import app.dialog2.SelectionDialog;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.sub.MailBoxInfoBean;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sheet.SheetState;

public final class MailBoxClickHandler implements Function1 {

    public final int index;

    public final MailBoxFragment fragment;

    public MailBoxClickHandler(MailBoxFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        // Index 0 opens the sheet; every other index takes the submit path.
        switch (index) {
            case 0:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MailBoxInfoBean mailBoxInfoBean = fragment.mailBoxInfo;
                // This path needs the mailbox info to be loaded already. Here a null value is
                // ignored.
                if (mailBoxInfoBean == null) {
                    return unit;
                }
                // The sheet state wraps the current mailbox info, and the dialog's item-selected
                // callback is an ActionHandler bound to the fragment.
                SheetState sheetState = new SheetState(mailBoxInfoBean, true);
                ActionHandler actionHandler = new ActionHandler(11, fragment);
                SelectionDialog selectionDialog = new SelectionDialog();
                selectionDialog.sheetState = sheetState;
                selectionDialog.onItemSelected = actionHandler;
                selectionDialog.show(fragment.getChildFragmentManager(), "");
                return unit;

            default:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                MailBoxInfoBean mailBoxInfoBean2 = fragment.mailBoxInfo;
                if (mailBoxInfoBean2 != null) {
                    MailBoxBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The name must be 6 to 18 characters inclusive: 5 or 19 characters leave the
                    // click without effect and without any message, while 6 or 18 pass.
                    if (binding.editText.getText().length() <= 18) {
                        MailBoxBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        if (binding2.editText.getText().length() >= 6) {
                            MailBoxBinding binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            String obj2 = binding3.editText.getText().toString();
                            // Mutable holder for the target container id, shared with the background task
                            Ref.ObjectRef containerRef = new Ref.ObjectRef();
                            ListContainerVOV2 listContainerVOV2 = fragment.selectedCollection;
                            // The selected collection's id is the preferred target.
                            containerRef.element = listContainerVOV2 != null ? listContainerVOV2.getId() : null;
                            // With no selection and the mailbox hidden there is no target, so only
                            // a toast is shown and nothing is submitted.
                            if (containerRef.element == null && !mailBoxInfoBean2.getShowMailBox()) {
                                ToastUtils.showToast("请选择收信位置");
                            } else {
                                // With no selection but the mailbox shown, the mailbox's own
                                // container id becomes the target; a selection always wins over
                                // it.
                                if (containerRef.element == null && mailBoxInfoBean2.getShowMailBox()) {
                                    containerRef.element = mailBoxInfoBean2.getMailBoxContainerId();
                                }
                                MailBoxBinding view = fragment.binding;
                                Intrinsics.checkNotNull(view);
                                View root = view.root;
                                // The keyboard is hidden before the task starts; a null root skips
                                // only this step.
                                if (root != null) {
                                    Context context = root.getContext();
                                    ((InputMethodManager) context.getSystemService(InputMethodManager.class))
                                            .hideSoftInputFromWindow(root.getWindowToken(), 0);
                                }
                                // The task receives the fragment, the target holder and the typed
                                // name, which was read before the keyboard was hidden.
                                ResponseUtils.runInBackground(new BackgroundTask(23, fragment, containerRef, obj2));
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
