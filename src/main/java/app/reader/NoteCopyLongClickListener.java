/*
 * Long-press handler that copies text from a note to the system clipboard and then shows a copied
 * toast. Kind 0 copies the note abstract, and every other kind copies the note origin. A null
 * field is copied as an empty string, and the long press is always consumed.
 */
package app.reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.base.AppContext;
import app.ui.ToastUtils;
import com.norrenex.app.R;
import com.norrenex.app.home.data.NoteDetailInfo;
import kotlin.jvm.internal.Intrinsics;

public final class NoteCopyLongClickListener implements View.OnLongClickListener {
    /**
     * 0 picks the abstract. Any other value, including 1, picks the origin.
     */
    public final int kind;
    public final NoteDetailInfo note;

    public NoteCopyLongClickListener(NoteDetailInfo noteDetailInfo, int i) {
        this.kind = i;
        this.note = noteDetailInfo;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                // A null abstract becomes "", so a clip is still set and replaces what the
                // clipboard held before.
                String noteAbstract = this.note.getNoteAbstract();
                if (noteAbstract == null) {
                    noteAbstract = "";
                }
                // The clipboard comes from the application context, not the view.
                // checkNotNullExpressionValue throws if the service lookup returns null.
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", noteAbstract));
                ToastUtils.showResourceToast(R.string.content_already_copied, -1);
                break;
            // Kind 1 and the default branch do the same thing: both copy the origin.
            case 1:
                String origin = this.note.getOrigin();
                if (origin == null) {
                    origin = "";
                }
                Object systemService2 = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService2, "getSystemService(...)");
                ((ClipboardManager) systemService2).setPrimaryClip(ClipData.newPlainText("nl", origin));
                ToastUtils.showResourceToast(R.string.content_already_copied, -1);
                break;
            default:
                String origin2 = this.note.getOrigin();
                if (origin2 == null) {
                    origin2 = "";
                }
                Object systemService3 = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService3, "getSystemService(...)");
                ((ClipboardManager) systemService3).setPrimaryClip(ClipData.newPlainText("nl", origin2));
                ToastUtils.showResourceToast(R.string.content_already_copied, -1);
                break;
        }
        // Returning true consumes the long press, so the view does not handle it further.
        return true;
    }
}
