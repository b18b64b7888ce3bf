package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_timeline_date_page, the day timeline: the state card and the list of events.
 */
public final class FragmentTimelineBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardItemBinding layoutState;
    public final RecyclerView rvTimeline;
    /** The same view as rvTimeline, under the name that other callers use. */
    public final RecyclerView recyclerView;
    /** The same view as rvTimeline, under the name that other callers use. */
    public final RecyclerView timelineList;

    public FragmentTimelineBinding(ConstraintLayout root, CardItemBinding layoutState, RecyclerView rvTimeline) {
        this.root = root;
        this.layoutState = layoutState;
        this.rvTimeline = rvTimeline;
        this.recyclerView = rvTimeline;
        this.timelineList = rvTimeline;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
