/*
 * Shows one space module as a horizontal list of weekly curations. onViewCreated parses the
 * module's JSON data with Gson into items, the list shared with the MultiTypeAdapter, and hides
 * the whole module when nothing parses. Pulling the list past its end runs an ActionDispatcher of
 * kind 0, which calls refreshData, and reloadContent calls the same method. refreshData opens a
 * separate list fragment built from the module's info, but only when the module reports more
 * content.
 */
package app.ui.weeklycuration;

import app.reader.theme.MultiTypeAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.container.module.weekly_curation.WeeklyCurationModuleFragment$setData$data$1;

import databinding.FragmentWeeklyCurationModuleBinding;

import app.annotation.list.ClickActionHandler;

import app.util.ActivityUtils;

import java.util.ArrayList;

import com.google.gson.Gson;

import ui.binding.ImageViewBinding;

import dalrenia.DalreNiaFragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;



public class WeeklyCurationModuleFragment extends DalreNiaFragment {
    /**
     * The adapter holds this list directly; onViewCreated replaces its contents in place, so the
     * adapter keeps the same reference.
     */
    public final ArrayList items = new ArrayList<>();

    public WeeklyCurationModuleFragment() {
        // The shared inflater passed here builds this fragment's
        // FragmentWeeklyCurationModuleBinding, which getB is cast to below.
        super(WeeklyCurationModuleInflater.INSTANCE);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((FragmentWeeklyCurationModuleBinding) getB()).stateView;
    }

    @Override
    public final void reloadContent() {
        refreshData();
    }

    /**
     * The weekly list has no fetch of its own (its items come with the module), so pulling past
     * its end opens the list of all the module's collections, as its quick entrance does.
     */
    public final void refreshData() {
        // Nothing opens without module data or when hasMore is false; otherwise a new list
        // fragment gets the module's info and is shown.
        DalreNiaVO moduleVO = this.moduleVO;
        if (moduleVO == null || !moduleVO.getHasMore()) {
            return;
        }
        app.ui.space.DalreNiaFragment2 listFragment = new app.ui.space.DalreNiaFragment2();
        listFragment.moduleInfo = moduleVO.toInfo();
        com.norrenex.app.HomeHelper.showFragment(listFragment, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        ((FragmentWeeklyCurationModuleBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(items, new app.integration2.ActionDispatcher(22)));
        OverScrollHorizontalRecyclerView overScrollRecycler = ((FragmentWeeklyCurationModuleBinding) getB()).recyclerView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // getDp(56) converts 56 dp to the over-scroll distance. Kind 0 runs refreshData when the
        // list is pulled past its end, and ClickActionHandler kind 18 is also bound to this
        // fragment.
        ActivityUtils.setupOverScroll(overScrollRecycler, requireContext, getDp(56), new ActionDispatcher(0, this), new ClickActionHandler(18, this));
        DalreNiaVO moduleVO = this.moduleVO;
        if (moduleVO != null) {
            // The element type comes from getType() of the helper class. Gson returns null for
            // null or empty JSON, and that null is treated the same as an empty list.
            ArrayList arrayList = (ArrayList) new Gson().fromJson(moduleVO.getData(), new WeeklyCurationModuleFragment$setData$data$1().getType());
            if (arrayList == null || arrayList.isEmpty()) {
                View root = ((FragmentWeeklyCurationModuleBinding) getB()).rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.GONE);
                return;
            }
            View root2 = ((FragmentWeeklyCurationModuleBinding) getB()).rootView;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            // Visibility is set back to VISIBLE because an earlier call with no data may have
            // hidden the root.
            root2.setVisibility(View.VISIBLE);
            items.clear();
            items.addAll(arrayList);
            RecyclerView.Adapter adapter = ((FragmentWeeklyCurationModuleBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                // The whole list was replaced, so a full data-set change notification is used.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
