/*
 * Shows a horizontal list of module items inside a DalreNiaFragment. The constructor hands
 * ModuleBindingInflater to the base class, which builds the OverScrollIndicatorBinding.
 * onViewCreated attaches an adapter over the shared items list, sets up over-scroll handling and
 * fills items from the JSON held in moduleVO. A null or empty parsed list hides the whole root
 * view; otherwise the root is shown and the adapter is told the data changed. reloadContent
 * delegates to openModuleListPage.
 */
package app.curation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OverScrollIndicatorBinding;
import app.callbacks2.TaskRunner;
import app.dispatch.ClickHandler;
import app.dispatch.DialogCancelAction;
import app.reader.theme.MultiTypeAdapter;
import dalrenia.DalreNiaFragment;
import app.util.ActivityUtils;
import ui.binding.ImageViewBinding;

import com.google.gson.Gson;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.container.module.monthly_curation.MonthlyCurationModuleFragment$setData$data$1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public class MonthlyCurationFragment extends DalreNiaFragment {

    /**
     * Backing list for the adapter, which holds this same instance, so the list is cleared and
     * refilled in place rather than replaced.
     */
    public final ArrayList items = new ArrayList();

    public MonthlyCurationFragment() {
        super(ModuleBindingInflater.INSTANCE);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        // The loading indicator child of the binding serves as the header that the base class
        // works with.
        return ((OverScrollIndicatorBinding) getB()).loadingIndicator;
    }

    @Override
    public final void reloadContent() {
        openModuleListPage();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        ((OverScrollIndicatorBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(items, new DialogCancelAction(29)));
        OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = ((OverScrollIndicatorBinding) getB()).recyclerView;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The third argument is getDp(56); the TaskRunner and ClickHandler callbacks are each
        // built with this fragment and their own kind numbers.
        ActivityUtils.setupOverScroll(overScrollHorizontalRecyclerView, contextRequireContext, getDp(56), new TaskRunner(12, this), new ClickHandler(25, this));
        // Without moduleVO nothing is loaded, and the root keeps the visibility it was inflated
        // with.
        DalreNiaVO dalreNiaVO = moduleVO;
        if (dalreNiaVO != null) {
            // The data string is parsed with the list type captured by the anonymous subclass.
            // Gson yields null when the data string is null or empty, and the next check treats
            // that like an empty list.
            Collection arrayList = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new MonthlyCurationModuleFragment$setData$data$1().getType());
            if (arrayList == null || arrayList.isEmpty()) {
                View view2 = ((OverScrollIndicatorBinding) getB()).root;
                Intrinsics.checkNotNullExpressionValue(view2, "getRoot(...)");
                view2.setVisibility(View.GONE);
                return;
            }
            View view3 = ((OverScrollIndicatorBinding) getB()).root;
            Intrinsics.checkNotNullExpressionValue(view3, "getRoot(...)");
            view3.setVisibility(View.VISIBLE);
            // Clearing before addAll makes each call replace the list rather than append to it, so
            // a repeated view creation does not duplicate items.
            items.clear();
            items.addAll(arrayList);
            // The adapter was set earlier in this method, so the null check only matters if it has
            // since been removed.
            RecyclerView.Adapter adapter = ((OverScrollIndicatorBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
