/*
 * Handles three kinds of event for a ContainerModuleFragment through one Function1. Kind 0 takes a
 * clicked View and opens the container list, and kind 1 takes a View and opens a blank container
 * edit dialog. Any other kind takes a loaded ResponseResult and binds its page into the fragment's
 * list. Every path returns Unit, and the page path writes to fragment.items and the fragment's
 * binding, so the binding must be non-null when a result arrives.
 */
package app.review.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerRefreshBinding;
import app.container.ContainerEditDialog;
import app.collection.ContainerListFragment;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.container.module.container.ContainerModuleFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import ui.binding.ImageViewBinding;


final public class ContainerModuleFragmentCallback
        implements Function1 {
    public final ContainerModuleFragment fragment;
    // 0: open the container list, 1: show the edit dialog, otherwise: bind a loaded page
    public final int kind;


    public ContainerModuleFragmentCallback(
            final ContainerModuleFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (kind) {
            case 0: {
                // The View is only checked for null, not used; a null argument throws before
                // anything is shown.
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // getContext is null once the fragment is detached, so a click that lands then
                // does nothing.
                if (fragment.getContext() != null) {
                    HomeHelper.showFragment(new ContainerListFragment(), false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                ContainerEditDialog dialog = new ContainerEditDialog();
                // The dialog starts with no bean and no parent id and is shown under the
                // fragment's child fragment manager with an empty tag.
                dialog.editBean = null;
                dialog.parentId = null;
                dialog.clearDim = false;
                dialog.show(fragment.getChildFragmentManager(), "");
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 0 and 1 reach here, so p1 must be a non-null ResponseResult;
        // consumeResult yields the page data, or null.
        Intrinsics.checkNotNull((ResponseResult) p1);
        PagingDataVO data =
                (PagingDataVO) ResponseUtils.consumeResult(
                        (ResponseResult) p1, fragment.getActivity());
        if (data != null) {
            Collection list = data.getList();
            // A null or empty list falls through to the empty state, the same as null data.
            if (list != null && (!list.isEmpty())) {
                ArrayList list2 = data.getList();
                ImageViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull((Object) binding);
                ((RecyclerView) binding.third).setVisibility(View.VISIBLE);
                MaterialCardView emptyStateView = (MaterialCardView) ((RecyclerRefreshBinding) binding.second).rootView;
                emptyStateView.setVisibility(View.GONE);
                // The items are replaced wholesale, so notifyDataSetChanged rebinds every row;
                // with no adapter attached, items still holds the new page.
                fragment.items.clear();
                fragment.items.addAll(list2);
                RecyclerView.Adapter adapter =
                        ((RecyclerView) binding.third).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
        // The empty state hides the list in third and shows the card at second's root.
        ImageViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.third).setVisibility(View.GONE);
        ((MaterialCardView) ((RecyclerRefreshBinding) binding.second).rootView).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
