/*
 * Shows a horizontal top-10 list inside a module container built on DalreNiaFragment. Its view
 * comes from Top10ModuleBindingInflater. After the base setup, onViewCreated attaches an adapter
 * over items, configures over-scroll, and then parses the module's JSON data with Gson into items.
 * A module with no entries hides the whole root, and reloadContent opens the module's detail page.
 */
package app.top10;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentTop10ModuleBinding;
import app.integration2.ActionDispatcher;
import dalrenia.DalreNiaFragment;
import app.util.ActivityUtils;
import app.callbacks2.TaskRunner;
import app.annotation.list.ClickActionHandler;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.top_10.Top10ModuleFragment$setData$data$1;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ui.binding.ImageViewBinding;

import app.reader.theme.MultiTypeAdapter;

public class Top10ModuleFragment extends DalreNiaFragment {

    public final ArrayList items;

    public Top10ModuleFragment() {
        super(Top10ModuleBindingInflater.INFLATER);
        this.items = new ArrayList();
    }



    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((FragmentTop10ModuleBinding) getB()).header;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.bindHeader();
        ((FragmentTop10ModuleBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(items, new ActionDispatcher(16)));

        // Over-scroll gets a 56 dp value converted with getDp, plus two callbacks bound to this
        // fragment.
        ActivityUtils.setupOverScroll(
                ((FragmentTop10ModuleBinding) this.getB()).recyclerView,
                requireContext(),
                this.getDp(56),
                new TaskRunner(22, this),
                new ClickActionHandler(11, this));

        DalreNiaVO module = moduleVO;
        // Without a moduleVO nothing is parsed, and the root's visibility is left as it is.
        if (module != null) {
            // The anonymous type object supplies the generic list type that Gson parses getData()
            // into.
            Object obj = new Gson().fromJson(module.getData(), new Top10ModuleFragment$setData$data$1().getType());
            ArrayList data2 = (ArrayList) obj;

            boolean z = true;
            // A null result, such as a JSON null, and an empty array both count as no data.
            if (data2 == null || data2.isEmpty()) {
                z = false;
            }

            if (z) {
                View root = ((FragmentTop10ModuleBinding) getB()).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.VISIBLE);
                // The contents are replaced rather than the list itself, so the adapter stays
                // bound to the same items instance, and notifyDataSetChanged then redraws every
                // row.
                items.clear();
                items.addAll(data2);
                RecyclerView.Adapter adapter = ((FragmentTop10ModuleBinding) getB()).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }

            View root2 = ((FragmentTop10ModuleBinding) getB()).root;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            root2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void reloadContent() {
        openModuleDetailPage();
    }
}
