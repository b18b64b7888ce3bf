package actions;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.utils.NlEvents;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A content list's answer to an app event, run while the list is attached: 20 a note was archived
 * (NlEvents.Archive), 21 a note was changed elsewhere (SpaceId), 22 a note was taken out of the
 * archive (NlEvents.UnArchive). Each of these makes the list load its first page again, so it
 * shows the server's state. 23 (NlEvents.FavoriteStatusChanged) marks the note's rows in place.
 */
public final class FragmentEventAction implements Function0 {
    public final BaseContentListFragment2 fragment;
    public final int kind;
    public final Object event;

    public FragmentEventAction(BaseContentListFragment2 fragment, int kind, Object event) {
        this.fragment = fragment;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
            case 21:
            case 22:
                fragment.fetchFirstPageData();
                return Unit.INSTANCE;
            case 23: {
                // The favourite mark of a note changed (here or in the reader): every row of that
                // note takes the new mark.
                NlEvents.FavoriteStatusChanged change = (NlEvents.FavoriteStatusChanged) event;
                for (Object item : fragment.getData()) {
                    if (item instanceof ContainerItemVO && change.getNoteId().equals(((ContainerItemVO) item).getId())) {
                        ((ContainerItemVO) item).setFavorite(change.getFavorite());
                    }
                }
                UiHelpers.refreshAdapter(fragment.getRv());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown event kind " + kind);
        }
    }
}
