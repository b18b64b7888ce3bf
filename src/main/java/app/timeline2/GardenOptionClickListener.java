/*
 * Click listener for the expand and collapse buttons of a timeline row. The mode tells which
 * action type the stored item is. Clicking reports that item's rootId to the owner's
 * onCollapseButtonClick callback, together with a flag saying whether to collapse.
 */
package app.timeline2;

import android.view.View;

import base.LazyFactory;

public final class GardenOptionClickListener
implements View.OnClickListener {
    public final int mode;
    public final TimelineEventViewHolder owner;
    public final LazyFactory item;

    public GardenOptionClickListener(TimelineEventViewHolder timelineEventViewHolder, LazyFactory lazyFactory, int mode) {
        this.mode = mode;
        this.owner = timelineEventViewHolder;
        this.item = lazyFactory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                // Any mode other than 0 expects a CollapseAction and passes TRUE; an item of
                // another type throws ClassCastException here.
                this.owner.onCollapseButtonClick.invoke(((CollapseAction) this.item).rootId, Boolean.TRUE);
                return;
            }
            case 0: {
                // Mode 0 expects an ExpandAction and passes FALSE.
                this.owner.onCollapseButtonClick.invoke(((ExpandAction) this.item).rootId, Boolean.FALSE);
                return;
            }
        }
    }
}
