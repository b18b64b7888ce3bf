package app.collection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The drag handle of a collection row: pressing it starts dragging the row, so rows reorder
 * without a long press. kind 1 is a group row (ContainerViewHolder), kind 2 a row of a group
 * (ContainerViewHolder2); both drag their own holder.
 */
public final class DragHandleTouchListener implements View.OnTouchListener {
    public final ItemTouchHelper helper;
    public final int kind;
    public final ViewHolder holder;

    public DragHandleTouchListener(ItemTouchHelper helper, int kind, ViewHolder holder) {
        this.helper = helper;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            helper.startDrag(holder);
            return true;
        }
        return false;
    }
}
