/*
 * Handles the result of a favorite toggle request for one note. The default kind takes the Result,
 * passes a success to a copy of itself with kind 0, and shows a warning toast with the failure
 * message. Kind 0 writes the new flag into the shared NoteDetailInfo, redraws the reader, posts
 * the change on the default EventBus and shows one of two messages, chosen by favorite.
 */
package reader;

import app.net.Failure;
import app.net.Result;
import app.ui.ToastUtils;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.utils.NlEvents;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteToggleHandler implements Function1 {
    public final int kind;
    public final NoteDetailInfo info;
    public final boolean favorite;
    public final ReaderFragment fragment;

    public FavoriteToggleHandler(NoteDetailInfo info, boolean favorite, ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.info = info;
        this.favorite = favorite;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                info.setFavorite(favorite);
                fragment.refreshNoteUi();
                // Other listeners learn of the change through this event, keyed by the note id and
                // the new flag.
                EventBus.getDefault().post(new NlEvents.FavoriteStatusChanged(info.getId(), favorite));
                ToastUtils.showErrorToast(favorite ? 2131951878 : 2131951876);
                return unit;
            }
            default: {
                Result result = (Result) value;
                result.ifSuccess(new FavoriteToggleHandler(info, favorite, fragment, 0));
                if (result instanceof Failure) {
                    String message = ((Failure) result).message;
                    ToastUtils.showWarningToast(message);
                }
                return unit;
            }
        }
    }
}
