/*
 * Lets the user reorder tag rows by vertical drag, with no swipe and no long-press start.
 * onSelectedChanged records where a drag begins. As the row passes others, canDropOver admits only
 * ListTagVO targets in the same group whose index fits the drag direction. onMoved then moves the
 * entry in the shared items list, notifies the adapter and, for child rows, fixes the last-child
 * flags and the parent's children order. When the drag ends, clearView gives the tag a sort value
 * derived from its nearest peers of the same index and group, and hands it with the old value to
 * onSort.
 */
package app.tag.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionHandler;
import app.ui.core.BottomItem;

import com.norrenex.app.model.tag.ListTagVO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class TagDragCallback extends ItemTouchHelper.Callback {

    /**
     * Rows by adapter position, the same list the adapter binds; onMoved reorders it in place so
     * positions here keep matching the screen.
     */
    public final ArrayList items;
    /**
     * Called after a drop that changed position, with the tag whose sort was just rewritten and
     * its sort value from before the drop.
     */
    public final Function2 onSort;
    /**
     * Adapter position of the row when the drag began, or -1 before any drag; clearView compares
     * it with the final position to skip drops back at the start.
     */
    public int dragFrom;

    public TagDragCallback(ArrayList items, ActionHandler onSort) {
        Intrinsics.checkNotNullParameter(items, "data");
        Intrinsics.checkNotNullParameter(onSort, "onSort");
        this.items = items;
        this.onSort = onSort;
        this.dragFrom = -1;
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(target, "target");
        // The target row is looked up in items rather than through the holder, so header and
        // divider rows fall through to the final false and are never drop targets.
        Object obj = this.items.get(target.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        BottomItem targetItem = (BottomItem) obj;
        ListTagVO currentVO = ((TagViewHolder) current).getBean();
        int position = ((TagViewHolder) current).getBindingAdapterPosition();
        int targetPosition = target.getBindingAdapterPosition();
        if (targetItem instanceof ListTagVO) {
            ListTagVO listTagVO = (ListTagVO) targetItem;
            if (listTagVO.getGroupType() != currentVO.getGroupType()) {
                return false;
            }
            // Moving up, the target must have the same index as the dragged tag. Moving down, an
            // expanded target is refused; a target with a larger index is allowed only if it is
            // the last child; otherwise the indexes must match. For example, dragging an index-0
            // tag downward over an index-1 row is accepted only when that row is a last child, so
            // the tag can pass the end of another tag's children.
            return position > targetPosition ? listTagVO.getIndex() == currentVO.getIndex() : listTagVO.isExpanded() ? false : listTagVO.getIndex() > currentVO.getIndex() ? listTagVO.isLastChild() : listTagVO.getIndex() == currentVO.getIndex();
        }
        return false;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        TagViewHolder tagViewHolder = viewHolder instanceof TagViewHolder ? (TagViewHolder) viewHolder : null;
        // Nothing is written unless the holder is a TagViewHolder, dragFrom is zero or more and the
        // holder now sits at a position other than dragFrom.
        if (tagViewHolder == null || this.dragFrom < 0 || this.dragFrom == tagViewHolder.getBindingAdapterPosition()) {
            return;
        }
        ListTagVO bean = tagViewHolder.getBean();
        int position = ((TagViewHolder) viewHolder).getBindingAdapterPosition();
        // Captured before setSort overwrites it, so onSort receives the old value.
        double sort = bean.getSort();
        int i = 0;
        ListTagVO previous = null;
        ListTagVO next = null;
        // One pass: previous ends as the closest matching tag above position, since later matches
        // overwrite it, and next is the first match below, where the loop stops. The dragged tag
        // itself, at i == position, matches neither.
        for (Object obj : this.items) {
            int nextIndex = i + 1;
            BottomItem item = (BottomItem) obj;

            if (item instanceof ListTagVO) {
                ListTagVO sibling = (ListTagVO) item;
                if (sibling.getIndex() == bean.getIndex()) {
                    if (sibling.getGroupType() == bean.getGroupType()) {
                        if (i < position) {
                            previous = sibling;
                        }
                        if (i > position) {
                            next = sibling;
                            break;
                        }
                    }
                }
            }
            i = nextIndex;
        }
        // With no peer of the same index and group on either side there is nothing to order
        // against, so the sort stays as it was and onSort is not called.
        if (previous == null && next == null) {
            return;
        }
        // New sort value is placed relative to the neighbours in the same level and group
        Function2 sortCallback = this.onSort;
        if (previous == null) {
            Intrinsics.checkNotNull(next);
            // Sort values run high to low down the list: with only a peer below whose sort is 40,
            // the tag gets 50.
            bean.setSort(next.getSort() + 10);
            sortCallback.invoke(bean, sort);
            return;
        }
        if (next == null) {
            // With only a peer above whose sort is 40, the tag gets 30.
            bean.setSort(previous.getSort() - 10);
            sortCallback.invoke(bean, sort);
            return;
        }
        // Midpoint of the two neighbours: between sorts of 60 and 40 the tag gets 50.
        bean.setSort((next.getSort() + previous.getSort()) / 2);
        sortCallback.invoke(bean, sort);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Dragging is disabled for expanded parents
        return ItemTouchHelper.Callback.makeMovementFlags(viewHolder instanceof TagViewHolder ? (!((TagViewHolder) viewHolder).getBean().isParent() || !((TagViewHolder) viewHolder).getBean().isExpanded()) ? 3 : 0 : 0, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Drags start only when ItemTouchHelper.startDrag is called for a holder, never from a
        // long press.
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Every move that passed canDropOver is accepted; the list and view changes happen in
        // onMoved.
        return true;
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int offsetX, int offsetY) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, offsetX, offsetY);

        ArrayList arrayList = this.items;
        // Removing and then inserting shifts the rows in between by one: a move from 2 to 4 puts
        // the row at 4 and moves the rows at 3 and 4 up to 2 and 3.
        Object remove = arrayList.remove(fromPos);
        Intrinsics.checkNotNullExpressionValue(remove, "removeAt(...)");
        arrayList.add(toPos, (BottomItem) remove);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        adapter.notifyItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Both casts rely on canDropOver having admitted only ListTagVO rows as targets.
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        TagViewHolder targetHolder = (TagViewHolder) target;

        // For a child row, the lastChild flags are swapped so the flag stays with whichever
        // sibling is now lower, and both rows are rebound to redraw. The bean is then moved within
        // its parent's children list to the target's slot, keeping that list in displayed order.
        if (tagViewHolder.getBean().isChild()) {
            boolean isLastChild = tagViewHolder.getBean().isLastChild();

            tagViewHolder.getBean().setLastChild(targetHolder.getBean().isLastChild());
            targetHolder.getBean().setLastChild(isLastChild);

            tagViewHolder.bindItem(tagViewHolder.getBean());
            targetHolder.bindItem(targetHolder.getBean());

            ListTagVO parent = tagViewHolder.getBean().getParent();
            Intrinsics.checkNotNull(parent);

            ArrayList<ListTagVO> siblings = parent.getChildren();
            Intrinsics.checkNotNull(siblings);

            int fromIndex = siblings.indexOf(tagViewHolder.getBean());

            int toIndex = siblings.indexOf(targetHolder.getBean());

            siblings.remove(fromIndex);
            siblings.add(toIndex, tagViewHolder.getBean());
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2 = drag state
        if (actionState == 2) {
            this.dragFrom = viewHolder != null ? viewHolder.getBindingAdapterPosition() : -1;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No work is needed: the swipe flags are always 0, so no swipe can finish.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
