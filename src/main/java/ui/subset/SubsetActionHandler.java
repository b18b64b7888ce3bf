/*
 * Serves as a single Function1 for many screens. The int mode picks one action, and the target
 * object is cast to whatever type that action needs. Most modes take a clicked View as their
 * argument. Mode 1 takes a String, and mode 8 takes a MailBoxBean. Each branch casts both the
 * argument and the target, so a mismatched mode/target pair fails with ClassCastException. Every
 * branch that completes returns Unit.INSTANCE.
 */
package ui.subset;

import app.callbacks.AppUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.assistant.MenuDetailFragment;
import app.assistant.SettingsDetailFragment;
import app.base.AppContext;
import app.binding.CalendarBinding;
import app.binding.FontDownloadBinding;
import app.collection.ContainerViewHolder;
import app.container2.ListContainerViewHolder;
import app.mailbox.ui.MailBoxActionHandler;
import app.mailbox.ui.MailBoxListFragment;
import app.note.ItemViewHolder;
import app.reader2.ReaderParams;
import app.ui.ToastUtils;
import app.ui.mailbox.MailBoxFragment;
import app.util.Navigator;
import app.util.ResponseUtils;
import reader.ReaderFragment;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.account.PhoneUnbindActivity;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.SubListItemBean;
import com.norrenex.app.ui.container.container_in_container.SubsetFragment;

import app.dialog.DialogConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogBuilder;

import kotlin.Unit;

import helpers.ContentUtils;

import androidx.viewbinding.ViewBinding;

import app.rows.NoteRowHolder;

// Callback whose action is selected by the mode it was created with.
public final class SubsetActionHandler implements Function1 {
    /**
     * Holds whatever object the chosen mode acts on: a fragment, activity, view holder or
     * FragmentManager.
     */
    public final Object target;
    public final int mode;

    public SubsetActionHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Delegates to ResponseUtils to end the SubsetFragment.
                ResponseUtils.finishOrExit((SubsetFragment) target);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((PhoneUnbindActivity) target).finish();
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The binding's root context is only null-checked here and is not used afterwards.
                Intrinsics.checkNotNullExpressionValue(((ConstraintLayout) ((FontDownloadBinding) ((NoteRowHolder) target).getBinding()).contentView).getContext(), "getContext(...)");
                // requireItem() is called again for each field, so the item must stay available
                // for all four reads.
                String noteId = ((NoteRowHolder) target).requireItem().getNoteId();
                String link = ((NoteRowHolder) target).requireItem().getLink();
                boolean oneself = ((NoteRowHolder) target).requireItem().getOneself();
                String status = ((NoteRowHolder) target).requireItem().getStatus();
                // The two fixed arguments, null and 96, are passed to ReaderParams as they stand.
                ReaderParams readerParams = new ReaderParams(noteId, link, null, oneself, status, 96);
                // AppUtils.concatThree builds the reader URL from the base URL, the note id and
                // "?".
                String url = AppUtils.concatThree(ContentUtils.getBaseUrl(), noteId, "?");
                ReaderFragment readerFragment = new ReaderFragment();
                readerFragment.setParams(readerParams, url, false);
                // The new ReaderFragment is handed to HomeHelper with the flag true.
                HomeHelper.showFragment(readerFragment, true);
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context context = ((ItemViewHolder) target).itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The holder's binding object is used as the list bean. Null is reported as an
                // uninitialized "bean" property, not as a NullPointerException.
                SubListItemBean subListBean = (SubListItemBean) ((ItemViewHolder) target).getBinding();
                if (subListBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                Navigator.openContainerDetail(context, subListBean.getContainerId(), null);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ContainerViewHolder) target).onClick.invoke(((ContainerViewHolder) target).getBean().getId());
                break;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Function1 itemClickListener = ((ListContainerViewHolder) target).itemClickListener;
                ListContainerVOV2 container = ((ListContainerViewHolder) target).container;
                // A container that was never bound throws instead of handing null to the item
                // listener.
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                itemClickListener.invoke(container);
                break;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ViewBinding binding = ((SettingsDetailFragment) target).binding;
                // A null binding throws a NullPointerException before any text is read.
                Intrinsics.checkNotNull(binding);
                String obj2 = ((app.assistant.CalendarBinding) binding).contentText.getText().toString();
                Intrinsics.checkNotNullParameter(obj2, "content");
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", obj2));
                ToastUtils.showResourceToast(2131951999, -1);
                break;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((MenuDetailFragment) target).dismiss();
                break;
            case 8:
                Intrinsics.checkNotNullParameter((MailBoxBean) obj, "it");
                // The dialog is built and configured with a MailBoxActionHandler in mode 0, which
                // is bound to this fragment and the clicked bean. It is then shown on the parent
                // fragment manager, not the fragment's own child manager.
                DialogConfig dialogConfig = new DialogConfig(5, false);
                DialogBuilder build = dialogConfig.build();
                DialogBuilder.configure(build, 2131231046, 2131951775, new MailBoxActionHandler((MailBoxListFragment) target, (MailBoxBean) obj, 0), 12);
                build.create().show(((MailBoxListFragment) target).getParentFragmentManager());
                break;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // In the default mode the target is a FragmentManager, and a fresh MailBoxFragment
                // is shown on it with an empty tag.
                new MailBoxFragment().show((FragmentManager) target, "");
                break;
        }
        return Unit.INSTANCE;
    }
}
