/*
 * Shows a module's items in a horizontal over-scroll row, filled from JSON held in moduleVO.
 * onViewCreated runs the base setup and initViews, attaches a MultiTypeAdapter over the items
 * list, sets up over-scroll, then parses moduleVO's data with Gson. A null or empty result hides
 * the whole row; otherwise the row is shown and items is refilled. reloadContent opens the module
 * detail page instead of refetching.
 */
package app.ui.tenmin;

import app.dispatch.DialogCancelAction;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.container.module.ten_min.TenMinModuleFragment$setData$data$1;

import dalrenia.DalreNiaFragment;

import app.integration2.ActionDispatcher;

import app.reader.theme.MultiTypeAdapter;

import app.callbacks2.TaskRunner;

import app.util.ActivityUtils;

import java.util.ArrayList;

import com.google.gson.Gson;

import app.binding.OverScrollRowV2Binding;

import ui.binding.ImageViewBinding;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import kotlin.jvm.internal.Intrinsics;

public class TenMinModuleFragment extends DalreNiaFragment {
    /**
     * Shared with the adapter, so it is changed in place and never reassigned; a new list would
     * leave the adapter on the old one.
     */
    public final ArrayList items = new ArrayList();

    public TenMinModuleFragment() {
        super(TenMinModuleInflater.INSTANCE);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((OverScrollRowV2Binding) getB()).loadingIndicator;
    }

    @Override
    public final void reloadContent() {
        openModuleDetailPage();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is attached here, before the data is loaded below, because loading only
        // refills items and notifies the adapter.
        initViews();
        ((OverScrollRowV2Binding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(this.items, new ActionDispatcher(6)));
        OverScrollHorizontalRecyclerView recyclerView = ((OverScrollRowV2Binding) getB()).recyclerView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ActivityUtils.setupOverScroll(recyclerView, requireContext, getDp(56), new TaskRunner(19, this), new DialogCancelAction(25));
        DalreNiaVO dalreNiaVO = this.moduleVO;
        // With no moduleVO nothing is parsed, and the row keeps its current visibility.
        if (dalreNiaVO != null) {
            // Gson returns null for a null data string, and the check below treats that like an
            // empty list.
            ArrayList arrayList = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new TenMinModuleFragment$setData$data$1().getType());
            if (arrayList == null || arrayList.isEmpty()) {
                View root = ((OverScrollRowV2Binding) getB()).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.GONE);
                return;
            }
            View root2 = ((OverScrollRowV2Binding) getB()).root;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            root2.setVisibility(View.VISIBLE);
            ArrayList arrayList2 = this.items;
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            Adapter adapter = ((OverScrollRowV2Binding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
