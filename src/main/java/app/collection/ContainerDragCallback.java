/*
 * Drives drag-to-reorder of container groups through ItemTouchHelper, on the same items list the
 * adapter shows. Only collapsed group rows may be dragged, and canDropOver limits which rows they
 * may pass. onMoved mirrors each step in items. At drag end, clearView derives a new sort value
 * from the nearest same-type groups and reports it through onSortChanged together with the old
 * value. onSelectedChanged must record the start position first, or clearView does nothing.
 */
package app.collection;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionHandler;
import app.ui.core.BottomItem;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.ContainerInfoVO;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.ItemTouchHelper.Callback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContainerDragCallback extends Callback {
    /**
     * Mutated in place during a drag, so indices here are adapter positions.
     */
    public final ArrayList items;
    /**
     * Called with the moved group and its sort value from before the change.
     */
    public final Function2 onSortChanged;
    public int dragFromPosition;

    public ContainerDragCallback(ArrayList data, ActionHandler onSort) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onSort, "onSort");
        this.items = data;
        this.onSortChanged = onSort;
        this.dragFromPosition = -1;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        boolean isGroup = viewHolder instanceof ContainerViewHolder;
        // Only collapsed groups can be dragged.
        return Callback.makeMovementFlags(isGroup && !((ContainerViewHolder) viewHolder).getBean().isExpanded() ? 3 : 0, 0);
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, ViewHolder current, ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(target, "target");
        boolean z = true;
        // The cast of current to ContainerViewHolder holds because only group rows get drag flags.
        Object obj = this.items.get(target.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        BottomItem targetData = (BottomItem) obj;
        ListContainerVOV2 currentGroup = ((ContainerViewHolder) current).getBean();
        // Moving up, the dragged group may pass only a group of the same groupType, expanded or
        // not; a child row blocks it.
        if (current.getBindingAdapterPosition() > target.getBindingAdapterPosition()) {
            if (!(targetData instanceof ListContainerVOV2)) {
                return false;
            }
            if (((ListContainerVOV2) targetData).getGroupType() != currentGroup.getGroupType()) {
                z = false;
            }
            return z;
        }
        // Moving down, the group may pass a collapsed group of the same type, or only the last
        // child of a same-type group, so it never lands among another group's children. Any other
        // target refuses the drop.
        boolean z2 = !(targetData instanceof ListContainerVOV2);
        if (!(targetData instanceof ListContainerVOV2)) {
            if (!(targetData instanceof ContainerInfoVO)) {
                return false;
            }
        }
        if (!z2) {
            ListContainerVOV2 containerVO = (ListContainerVOV2) targetData;
            if (containerVO.getGroupType() != currentGroup.getGroupType()) {
                return false;
            }
            if (containerVO.isExpanded()) {
                return false;
            }
        }
        if (!(targetData instanceof ContainerInfoVO)) {
            return true;
        }
        ContainerInfoVO it = (ContainerInfoVO) targetData;
        if (it.getGroupType() != currentGroup.getGroupType()) {
            return false;
        }
        if (it.isLastChild()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Accepting every move lets ItemTouchHelper go on to onMoved, where the data actually
        // changes.
        return true;
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, int fromPos, ViewHolder target, int toPos, int x, int y) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Remove-then-insert shifts the rows in between. In [a,b,c,d,e], moving from 4 to 1 gives
        // [a,e,b,c,d].
        Object removeAt = this.items.remove(fromPos);
        Intrinsics.checkNotNullExpressionValue(removeAt, "removeAt(...)");
        BottomItem movedItem = (BottomItem) removeAt;
        this.items.add(toPos, movedItem);
        Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        adapter.notifyItemMoved(from, to);
    }

    @Override
    public final void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        // Remember where a drag started.
        if (actionState == 2) {
            // State 2 is ItemTouchHelper's drag state. Other states, including idle at drag end,
            // leave the recorded position alone.
            this.dragFromPosition = viewHolder != null ? viewHolder.getBindingAdapterPosition() : -1;
        }
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        ContainerViewHolder holder = viewHolder instanceof ContainerViewHolder ? (ContainerViewHolder) viewHolder : null;
        // Acts only for a group holder, only after a start value was recorded (dragFromPosition
        // starts at -1) and only when the holder moved from it.
        if ((holder != null) && (this.dragFromPosition >= 0) && (this.dragFromPosition != holder.getBindingAdapterPosition())) {
            ListContainerVOV2 currentGroup = holder.getBean();
            int toPosition = holder.getBindingAdapterPosition();
            double originalSort = currentGroup.getSort();
            // Find the nearest groups of the same type above and below the drop position.
            ListContainerVOV2 top = null;
            ListContainerVOV2 bottom = null;
            int index = 0;
            // One pass in list order: top is overwritten by each same-type group before the drop
            // position, so it ends as the nearest one above. The first same-type group after the
            // drop position becomes bottom and ends the scan.
            for (Object obj : this.items) {
                int i = index;
                index++;
                if ((obj instanceof ListContainerVOV2) && ((ListContainerVOV2) obj).getGroupType() == currentGroup.getGroupType()) {
                    if (i < toPosition) {
                        top = (ListContainerVOV2) obj;
                    }
                    if (i > toPosition) {
                        bottom = (ListContainerVOV2) obj;
                        break;
                    }
                }
            }
            // A group with no same-type peer keeps its sort, and no callback fires.
            if (top == null && bottom == null) {
                return;
            } else {
                Function2 callback = this.onSortChanged;
                if (top == null) {
                    Intrinsics.checkNotNull(bottom);
                    // Above all same-type groups: a bottom of 80 gives 90.
                    currentGroup.setSort(bottom.getSort() + 10);
                    callback.invoke(currentGroup, originalSort);
                } else if (bottom == null) {
                    // Below all same-type groups: a top of 100 gives 90.
                    currentGroup.setSort(top.getSort() - 10);
                    callback.invoke(currentGroup, originalSort);
                } else {
                    // Takes the midpoint, so top 100 and bottom 80 give 90. Repeated drops between
                    // the same pair keep halving the gap.
                    currentGroup.setSort((top.getSort() + bottom.getSort()) / 2);
                    callback.invoke(currentGroup, originalSort);
                }
            }
        }
    }
}
