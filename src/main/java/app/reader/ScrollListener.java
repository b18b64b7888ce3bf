/*
 * Scroll listener whose type picks the host. owner is cast to FollowUpFragment only for type 0, so
 * for other types it can be any object, and dx and dy are never read.
 */
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Type 0 calls updateScrollHint on a FollowUpFragment on every scroll. Other types do nothing.
 */
public final class ScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final int type;
    public final Object owner;

    public ScrollListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                ((FollowUpFragment) this.owner).updateScrollHint();
                return;

            default:
                return;
        }
    }
}
