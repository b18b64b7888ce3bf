/*
 * Drag-to-reorder callback for the skills list. onMove moves an item within the adapter's list
 * while a row is dragged, and sets skillsLoaded. clearView, at the end of a drag, sends the new id
 * order once through SwitchTask kind 3 in the background and sets skillsChanged to mark a send in
 * flight. SkillUpdateAction clears skillsChanged when that send returns. Swiping is disabled.
 */
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.SwitchTask;
import app.util.ResponseUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkillDragCallback extends ItemTouchHelper.Callback {
    public final AiSkillsDialogFragment fragment;

    public SkillDragCallback(AiSkillsDialogFragment aiSkillsDialogFragment) {
        this.fragment = aiSkillsDialogFragment;
    }

    @Override // ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        // Drag flags 3 are ItemTouchHelper.UP | DOWN, and swipe flags 0 disable swiping.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override // ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        super.clearView(recyclerView, baseViewHolder);
        // skillsLoaded is the flag onMove sets. While it is false, ending a drag sends nothing.
        if (this.fragment.skillsLoaded) {
            // While an order send is in flight, this drop is not sent yet. Its flag stays set, so
            // SkillUpdateAction sends the order once the send in flight returns.
            if (this.fragment.skillsChanged) {
                return;
            }
            // Cleared before the send so the next drag starts fresh. A drag made during the send
            // sets it again.
            this.fragment.skillsLoaded = false;
            List<AiSkillEntry> list = ((SkillListAdapter) this.fragment.skillAdapter.getValue()).items;
            // Ids are collected in the list's current order. For example, after C is dragged above
            // A in [A, B, C], the payload is [C, A, B].
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<AiSkillEntry> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((AiSkillEntry) it.next()).skillId);
            }
            // An empty list sends nothing and leaves skillsChanged false.
            if (!arrayList.isEmpty()) {
                this.fragment.skillsChanged = true;
                ResponseUtils.runInBackground(new SwitchTask(this.fragment, 3, arrayList));
            }
        }
    }

    @Override // ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder, RecyclerView.ViewHolder baseViewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        SkillListAdapter skillListAdapter = (SkillListAdapter) this.fragment.skillAdapter.getValue();
        // Both positions are checked against the list, so a stale position or -1 (NO_POSITION)
        // moves nothing.
        int iE = baseViewHolder.getAdapterPosition();
        int iE2 = baseViewHolder2.getAdapterPosition();
        List<AiSkillEntry> list = skillListAdapter.items;
        if (iE >= 0 && iE < list.size() && iE2 >= 0 && iE2 < list.size() && iE != iE2) {
            // Remove-then-insert shifts the items between the two positions by one rather than
            // swapping them. For example, moving index 0 to 2 in [A, B, C] gives [B, C, A].
            AiSkillEntry aiSkillEntryRemove = list.remove(iE);
            list.add(iE2, aiSkillEntryRemove);
            skillListAdapter.notifyItemMoved(iE, iE2);
        }
        // Set even when no move happened. true is returned in every case.
        this.fragment.skillsLoaded = true;
        return true;
    }

    @Override // ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder baseViewHolder, int direction) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
    }
}
