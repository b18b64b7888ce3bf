package app.bridelix;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Drag-to-reorder for the space list of SpaceSwitchDialog. It moves the items of the dialog's own
 * list, so the order that the dialog hands on when it closes is the dragged one. The navbar is
 * hidden while a row is dragged; on the drop it shows again and the tabs are rebuilt.
 */
public final class SpaceDragCallback extends ItemTouchHelper.Callback {
    public final ArrayList spaces;
    public final Function0 showNavbar;
    public final Function0 hideNavbar;
    public final Function0 reloadTabs;

    public SpaceDragCallback(ArrayList spaces, Function0 showNavbar, Function0 hideNavbar, Function0 reloadTabs) {
        this.spaces = spaces;
        this.showNavbar = showNavbar;
        this.hideNavbar = hideNavbar;
        this.reloadTabs = reloadTabs;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || to < 0 || from >= this.spaces.size() || to >= this.spaces.size()) {
            return false;
        }
        // Moving one step at a time keeps every other space in its relative order.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(this.spaces, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(this.spaces, i, i - 1);
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            this.hideNavbar.invoke();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        this.showNavbar.invoke();
        this.reloadTabs.invoke();
    }
}
