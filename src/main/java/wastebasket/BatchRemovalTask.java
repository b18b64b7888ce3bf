/*
 * Applies the result of a batch request to ContentListFragment's list. On failure it only shows a
 * toast. On success it shows another toast, removes every item of the batch from getData(), then
 * either switches the fragment to its empty state or refreshes the whole adapter.
 * SelectionPairCheckTask builds it with caseIndex 0 after recoverNotes and 1 after
 * deleteWasteItem, and the two branches differ only in their toast resources.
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

public final class BatchRemovalTask implements Function0 {
    /**
     * The rows that were selected when the request was sent, handed on unchanged by
     * SelectionPairCheckTask.
     */
    public final ArrayList items;
    public final int caseIndex;
    public final ContentListFragment host;
    /**
     * The Boolean result of the request; false leaves the list untouched.
     */
    public final boolean succeeded;

    public BatchRemovalTask(boolean z, ArrayList arrayList, ContentListFragment contentListFragment, int i) {
        this.caseIndex = i;
        this.succeeded = z;
        this.items = arrayList;
        this.host = contentListFragment;
    }

    @Override
    public final Object invoke() {
        // Starts true so a list left empty after removal goes straight to the empty state; cleared
        // once at least one ContainerItemVO is counted.
        boolean z = true;
        int i = 0;
        switch (this.caseIndex) {
            case 0:
                if (this.succeeded) {
                    ToastUtils.showResourceToast(2131952255, -1);
                    // ArrayList.remove(Object) matches by equals and drops only the first
                    // occurrence; an item no longer in the list is skipped without error.
                    for (Object contentItem : this.items) {
                        this.host.getData().remove((ContentItem) contentItem);
                    }
                    ArrayList<ContentItem> arrayList = this.host.getData();
                    if (!arrayList.isEmpty()) {
                        Iterator<ContentItem> it = arrayList.iterator();
                        int i2 = 0;
                        while (it.hasNext()) {
                            // Counts the remaining ContainerItemVO rows, so header rows do not
                            // count; the negative check fires only if the int count wraps past
                            // Integer.MAX_VALUE. Example: [header, note] gives a count of 1.
                            if ((it.next() instanceof ContainerItemVO) && (i2 = i2 + 1) < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        if (i2 != 0) {
                            z = false;
                        }
                    }
                    if (z) {
                        this.host.setEmpty();
                    } else {
                        // Rows may have gone from several scattered positions, so the whole
                        // adapter is refreshed instead of single removals being reported.
                        this.host.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showResourceToast(2131952254, -1);
                }
                return Unit.INSTANCE;
            default:
                // Same steps as case 0 with different toast resources; this branch runs after
                // deleteWasteItem.
                if (this.succeeded) {
                    ToastUtils.showResourceToast(2131952221, -1);
                    for (Object contentItem2 : this.items) {
                        this.host.getData().remove((ContentItem) contentItem2);
                    }
                    ArrayList<ContentItem> arrayList2 = this.host.getData();
                    if (!arrayList2.isEmpty()) {
                        Iterator<ContentItem> it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            if ((it2.next() instanceof ContainerItemVO) && (i = i + 1) < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        if (i != 0) {
                            z = false;
                        }
                    }
                    if (z) {
                        this.host.setEmpty();
                    } else {
                        this.host.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showResourceToast(2131951782, -1);
                }
                return Unit.INSTANCE;
        }
    }
}
