package actions;

import com.norrenex.app.ui.common.content.BaseContentListFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A content list's answer to an app event, run while the list is attached: 21 a note was changed
 * elsewhere (SpaceId), 22 a note was taken out of the archive (NlEvents.UnArchive). Either way the
 * list loads its first page again, so it shows the server's state.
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
            case 21:
            case 22:
                fragment.fetchFirstPageData();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown event kind " + kind);
        }
    }
}
