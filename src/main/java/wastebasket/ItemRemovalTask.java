/*
 * Applies the result of a single-item request to ContentListFragment. On failure it shows only a
 * toast. On success it shows another toast, removes the item from getData() and then either
 * switches to the empty state, when no ContainerItemVO is left, or reports one removed row to the
 * RecyclerView's adapter. ContainerPairCheckTask creates it with caseIndex 0 after deleteWasteItem
 * and 1 after recoverNotes, and the branches differ only in their toast resources.
 */
package wastebasket;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.common.content.ContentItem;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui.ToastUtils;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class ItemRemovalTask implements Function0 {
    public final int caseIndex;
    public final ContentListFragment host;
    public final ContainerItemVO item;
    public final boolean succeeded;

    public ItemRemovalTask(ContentListFragment contentListFragment, ContainerItemVO containerItemVO, boolean z, int i) {
        this.caseIndex = i;
        this.host = contentListFragment;
        this.item = containerItemVO;
        this.succeeded = z;
    }

    @Override
    public final Object invoke() {
        ContainerItemVO containerItemVO = this.item;
        ContentListFragment contentListFragment = this.host;
        switch (this.caseIndex) {
            case 0:
                if (!this.succeeded) {
                    ToastUtils.showResourceToast(2131951782, -1);
                    return Unit.INSTANCE;
                }
                ToastUtils.showResourceToast(2131952221, -1);
                // indexOf matches by equals; -1 means the row is no longer in the list, and the
                // task stops with only the success toast shown.
                int indexOf = contentListFragment.getData().indexOf(containerItemVO);
                if (indexOf == -1) {
                    return Unit.INSTANCE;
                }
                contentListFragment.getData().remove(indexOf);
                ArrayList<ContentItem> arrayList = contentListFragment.getData();
                int i = 0;
                if (!arrayList.isEmpty()) {
                    Iterator<ContentItem> it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Counts ContainerItemVO rows still present, so header rows do not count;
                        // a negative count can only come from int overflow, which throws.
                        if ((it.next() instanceof ContainerItemVO) && (i = i + 1) < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                // Zero means only rows such as the header remain, so the empty state replaces the
                // list instead of a single removal being animated.
                if (i == 0) {
                    contentListFragment.setEmpty();
                    return Unit.INSTANCE;
                }
                Adapter adapter = contentListFragment.getRv().getAdapter();
                if (adapter != null) {
                    // The data index serves as the adapter position, which requires getData() to
                    // hold the same rows, header included, in adapter order. Example: in [header,
                    // A, B], removing A reports position 1.
                    adapter.notifyItemRemoved(indexOf);
                }
                return Unit.INSTANCE;
            default:
                // Same steps as case 0 with different toast resources; this branch follows
                // recoverNotes.
                if (!this.succeeded) {
                    ToastUtils.showResourceToast(2131952254, -1);
                    return Unit.INSTANCE;
                }
                ToastUtils.showResourceToast(2131952255, -1);
                int indexOf2 = contentListFragment.getData().indexOf(containerItemVO);
                if (indexOf2 == -1) {
                    return Unit.INSTANCE;
                }
                contentListFragment.getData().remove(indexOf2);
                ArrayList<ContentItem> arrayList2 = contentListFragment.getData();
                int i3 = 0;
                if (!arrayList2.isEmpty()) {
                    Iterator<ContentItem> it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        if ((it2.next() instanceof ContainerItemVO) && (i3 = i3 + 1) < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                if (i3 == 0) {
                    contentListFragment.setEmpty();
                    return Unit.INSTANCE;
                }
                Adapter adapter2 = contentListFragment.getRv().getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemRemoved(indexOf2);
                }
                return Unit.INSTANCE;
        }
    }
}
