/*
 * Deferred callback that reacts to the outcome of an operation on a list fragment. The constructor
 * captures a kind, a success flag, the owning fragment and an item list, and invoke picks a branch
 * by kind. Kinds 0, 2 and any other value show a toast on success and remove the captured items
 * from the fragment. Kind 1 instead writes the list as tags onto the selected container items and
 * redraws, and it is the only kind that also reports failure.
 */
package com.norrenex.app.ui.common.content;


import com.norrenex.app.model.common.content.ContainerItemVO;

import app.ui.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Implements Kotlin's no-argument function type so it can be passed where a () -> Unit callback is
 * expected; every branch returns Unit.
 */
public final class ArchiveResultAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean success;
    public final BaseContentListFragment2 owner;
    public final List items;

    /**
     * The int comes last in the parameter list but selects the branch in invoke; any value other
     * than 0, 1 or 2 falls into the default branch.
     */
    public ArchiveResultAction(boolean z, BaseContentListFragment2 baseContentListFragment2, List list, int i10) {
        this.kind = i10;
        this.success = z;
        this.owner = baseContentListFragment2;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                if (this.success) {
                    ToastUtils.showErrorToast(2131951675);
                    // Removal here depends on the fragment's own setting, unlike the default
                    // branch, which removes unconditionally.
                    if (this.owner.getRemoveItemAfterArchive()) {
                        this.owner.removeItems(this.items);
                    }
                }
                return unit;
            case 1:
                if (this.success) {
                    ToastUtils.showErrorToast(2131952365);
                    // In this branch items is the new tag list, not items to remove; it is
                    // assigned to each selected item that is a ContainerItemVO, and other selected
                    // items are skipped.
                    Iterator it = this.owner.getSelectedItems().iterator();
                    while (it.hasNext()) {
                        ContentItem contentItem = (ContentItem) it.next();
                        if (contentItem instanceof ContainerItemVO) {
                            ((ContainerItemVO) contentItem).setTagList(this.items);
                        }
                    }
                    // The whole adapter is refreshed because the changed rows are not tracked by
                    // position; a missing adapter only skips the refresh.
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.owner.getRv().getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showErrorToast(2131952364);
                }
                return unit;
            // Both paths break out of the switch and reach the shared return below, so the result
            // matches the other branches.
            case 2:
                if (this.success) {
                    ToastUtils.showErrorToast(2131952273);
                    if (this.owner.getRemoveItemAfterUnarchive()) {
                        this.owner.removeItems(this.items);
                    }
                    break;
                }
                break;
            // Catches every kind above 2 as well as negative ones, and removes the items without
            // consulting any fragment setting.
            default:
                if (this.success) {
                    ToastUtils.showErrorToast(2131952228);
                    this.owner.removeItems(this.items);
                }
                return unit;
        }
        return unit;
    }
}
