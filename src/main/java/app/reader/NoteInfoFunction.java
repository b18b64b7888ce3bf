/*
 * A one-argument callback for NoteInfoFragment, with kind choosing what it handles. Kind 0 passes
 * a tag list to showTags, kind 1 unpacks a Result carrying a NoteDetailInfo, and any other kind
 * treats the argument as a clicked View and expands the abstract text.
 */
package app.reader;

import android.view.View;

import com.norrenex.app.home.data.NoteDetailInfo;

import java.util.List;

import app.binding.NoteInfoBinding;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.ui.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoteInfoFunction implements Function1 {
    public final int kind;
    public final NoteInfoFragment owner;

    public NoteInfoFunction(NoteInfoFragment instance, int kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final Object invoke(Object it) {
        NoteInfoFragment noteInfoFragment = this.owner;
        switch (this.kind) {
            case 0: {
                List list = (List) it;
                // A null list throws here, before showTags is reached.
                Intrinsics.checkNotNullParameter(list, "it");
                noteInfoFragment.showTags(list);
                return Unit.INSTANCE;
            }
            case 1: {
                Result result = (Result) it;
                // Success shows the detail, and a null payload throws. Failure shows a toast and
                // logs the message with code -1. Any other Result is ignored.
                if (result instanceof Success) {
                    NoteDetailInfo detail = (NoteDetailInfo) ((Success) result).data;
                    Intrinsics.checkNotNullParameter(detail, "it");
                    noteInfoFragment.showNoteDetail(detail);
                }
                if (result instanceof Failure) {
                    String message = ((Failure) result).message;
                    ToastUtils.showText(message);
                    ToastUtils.log(-1, message);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) it, "it");
                NoteInfoBinding v = (NoteInfoBinding) noteInfoFragment.binding;
                Intrinsics.checkNotNull(v);
                // Integer.MAX_VALUE as the line limit lets the abstract show in full. The binding
                // must be non-null here, so this only works while the fragment's view exists.
                v.abstractText.setMaxLines(2147483647);
                return Unit.INSTANCE;
            }
        }
    }
}
