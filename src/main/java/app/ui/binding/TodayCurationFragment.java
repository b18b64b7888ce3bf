/*
 * Fragment for one today-curation module, with its binding created by ModuleInflater.
 * onViewCreated puts a MultiTypeAdapter over moduleItems and sets up over-scroll with two
 * callbacks that hold this fragment. It then parses moduleVO's JSON data with Gson. A non-empty
 * result replaces moduleItems, shows the root and refreshes the adapter; a null or empty result
 * hides the root. With no moduleVO, visibility is left unchanged. Both reload and reloadContent
 * lead to openModuleDetailPage.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.today_curation.TodayCurationModuleFragment$setData$data$1;

import app.integration2.ActionDispatcher;

import app.annotation.list.ClickActionHandler;

import app.binding.FragmentTodayCurationModuleBinding;

import app.callbacks2.TaskRunner;

import app.reader.theme.MultiTypeAdapter;

import dalrenia.DalreNiaFragment;

import app.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import ui.binding.ImageViewBinding;

import java.util.ArrayList;

public class TodayCurationFragment extends DalreNiaFragment {
    /**
     * The adapter shares this list by reference, so it is changed in place and never reassigned.
     */
    public final ArrayList moduleItems = new ArrayList();

    public TodayCurationFragment() {
        super(ModuleInflater.INSTANCE);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((FragmentTodayCurationModuleBinding) getB()).loadingIndicator;
    }

    @Override
    public final void reloadContent() {
        openModuleDetailPage();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindHeader();
        RecyclerView recyclerView = ((FragmentTodayCurationModuleBinding) getB()).recyclerView;
        // Must come before the data block, because the refresh below reads this adapter back from
        // the recycler view.
        recyclerView.setAdapter(new MultiTypeAdapter(this.moduleItems, new ActionDispatcher(11)));
        ActivityUtils.setupOverScroll(((FragmentTodayCurationModuleBinding) getB()).recyclerView, requireContext(), getDp(56), new TaskRunner(21, this), new ClickActionHandler(9, this));
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO != null) {
            // The anonymous type token gives Gson the generic list type; fromJson returns null for
            // a null or empty string, and the check below treats that like an empty list.
            ArrayList arrayList = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new TodayCurationModuleFragment$setData$data$1().getType());
            if (arrayList != null && !arrayList.isEmpty()) {
                view = ((FragmentTodayCurationModuleBinding) getB()).root;
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                view.setVisibility(View.VISIBLE);
                // clear followed by addAll keeps the same list object the adapter holds, so
                // notifyDataSetChanged sees the new items.
                this.moduleItems.clear();
                this.moduleItems.addAll(arrayList);
                Adapter adapter = ((FragmentTodayCurationModuleBinding) getB()).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Reached when parsing yields null or no items; GONE makes the module take no layout
            // space.
            view = ((FragmentTodayCurationModuleBinding) getB()).root;
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            view.setVisibility(View.GONE);
        }
    }

    /** reloadContent under the name that the over-scroll task calls. */
    public final void reload() {
        reloadContent();
    }
}
