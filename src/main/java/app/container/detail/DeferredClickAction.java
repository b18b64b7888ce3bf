/*
 * Wraps five small click and result handlers in one Function1, with actionId choosing which one
 * runs. target, argument and the invoke parameter are cast differently in each case, so a caller
 * must pair each id with the matching types or invoke throws ClassCastException. Ids 0 to 3 pick
 * their own cases, and any other id falls to the mailbox handler.
 */
package app.container.detail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BackgroundTask;
import app.gallery.PhotoAdapter;
import app.mailbox.ui.MailBoxActionHandler;
import app.mailbox.ui.MailBoxListFragment;
import app.note.ui.EditNoteInfoFragment;
import app.reader.theme.MultiTypeAdapter;
import app.util.ResponseUtils;
import camera.TabRunnable;

import com.norrenex.app.model.container.detail.TabBean;
import com.norrenex.app.model.note.NoteInfoVO;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.ui.subscription.list.SubListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class DeferredClickAction implements Function1 {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public DeferredClickAction(Object obj, int i, Object obj2) {
        this.actionId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.actionId) {
            case 0:
                ContainerDetailHolder containerDetailHolder = (ContainerDetailHolder) this.target;
                final TabBean tabBean = (TabBean) this.argument;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((LinearLayout) containerDetailHolder.binding.rootView).postDelayed(new TabRunnable(containerDetailHolder, 8, tabBean), 0L);
                break;
            case 1:
                final NoteInfoVO noteInfoVO = (NoteInfoVO) this.target;
                final EditNoteInfoFragment editNoteInfoFragment = (EditNoteInfoFragment) this.argument;
                final List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list received as the result is handed with the note and fragment to a
                // background task.
                ResponseUtils.runInBackground(new BackgroundTask(noteInfoVO, list, editNoteInfoFragment, 20));
                break;
            case 2:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // This case ignores argument and only asks the adapter's secondary fragment to
                // load more.
                final SubListFragment subListFragment = (SubListFragment) multiTypeAdapter.secondary;
                subListFragment.getClass();
                subListFragment.loadMore();
                break;
            case 3:
                final PhotoAdapter photoAdapter = (PhotoAdapter) this.target;
                final String str = (String) this.argument;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int indexOf = photoAdapter.urls.indexOf(str);
                // indexOf returns -1 for a URL that is not present, so only a present URL is
                // removed. The adapter is notified first, then the optional data-changed listener.
                if (indexOf >= 0 && indexOf < photoAdapter.urls.size()) {
                    photoAdapter.urls.remove(indexOf);
                    photoAdapter.notifyItemRemoved(indexOf);
                    Function0 listener = photoAdapter.dataChangedListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                final MailBoxListFragment mailBoxListFragment = (MailBoxListFragment) this.target;
                final MailBoxBean mailBoxBean = (MailBoxBean) this.argument;
                final DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                // The dialog is dismissed before the mailbox work is queued in the background.
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new MailBoxActionHandler(mailBoxListFragment, mailBoxBean, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
