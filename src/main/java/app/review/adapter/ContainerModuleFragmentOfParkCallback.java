/*
 * Handles a ContainerModuleFragmentOfPark's events through one Function1. Kind 0 takes a clicked
 * View and opens the container list. Any other kind takes a loaded ResponseResult and binds its
 * page into the fragment's list. Null data or a null or empty list is handed to the fragment's own
 * showEmptyState instead of toggling views here.
 */
package app.review.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerRefreshBinding;
import app.collection.ContainerListFragment;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.container.module.container.ContainerModuleFragmentOfPark;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import ui.binding.ImageViewBinding;


final public class ContainerModuleFragmentOfParkCallback
        implements Function1 {
    public final ContainerModuleFragmentOfPark park;
    // 0: open the container list, otherwise: bind a loaded page
    public final int kind;


    public ContainerModuleFragmentOfParkCallback(
            final ContainerModuleFragmentOfPark park, final int kind) {
        this.kind = kind;
        this.park = park;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // Skipped when the fragment is detached and has no context.
                if (park.getContext() != null) {
                    HomeHelper.showFragment(new ContainerListFragment(), false);
                }
                return Unit.INSTANCE;
            }
        }
        // For every kind except 0, p1 must be a non-null ResponseResult, or this check throws.
        Intrinsics.checkNotNull((ResponseResult) p1);
        PagingDataVO data =
                (PagingDataVO) ResponseUtils.consumeResult(
                        (ResponseResult) p1, park.getActivity());
        if (data != null) {
            Collection list = data.getList();
            if (list != null && (!list.isEmpty())) {
                ArrayList list2 = data.getList();
                ImageViewBinding binding = park.binding;
                Intrinsics.checkNotNull((Object) binding);
                ((RecyclerView) binding.second).setVisibility(View.VISIBLE);
                MaterialCardView emptyStateView = (MaterialCardView) ((RecyclerRefreshBinding) binding.first).rootView;
                emptyStateView.setVisibility(View.GONE);
                // Replacing items and then notifying the adapter rebinds all rows; with no adapter
                // attached, only items changes.
                park.items.clear();
                park.items.addAll(list2);
                RecyclerView.Adapter adapter =
                        ((RecyclerView) binding.second).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for null data and for a null or empty list.
        park.showEmptyState();
        return Unit.INSTANCE;
    }
}
