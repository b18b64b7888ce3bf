/*
 * onViewCreated binds the header and attaches a MultiTypeAdapter backed by the items field. It
 * then parses moduleVO's JSON data into a list and either hides the root or refills items and
 * notifies the adapter. getHeaderBinding hands the superclass the header binding from the layout,
 * and reloadContent forwards to openModuleDetailPage.
 */
package app.meldatra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.hot.MeldaTraFragment$setData$data$1;

import app.dispatch.DialogCancelAction;

import app.reader.theme.MultiTypeAdapter;

import dalrenia.DalreNiaFragment;

import app.binding.RecyclerListBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Shows the module's data as a list under a header. The layout comes from
 * MeldaTraBindingInflater.
 */
public class MeldaTraFragment extends DalreNiaFragment {
    /**
     * The adapter holds this same list, so the list is refilled in place and the adapter notified
     * rather than replaced.
     */
    public final ArrayList items = new ArrayList();

    public MeldaTraFragment() {
        super(MeldaTraBindingInflater.INFLATER);
    }

    @Override // app.space.module.DalreNiaFragment
    public final ImageViewBinding getHeaderBinding() {
        return ((RecyclerListBinding) getB()).loadingIndicator;
    }

    @Override // app.space.module.DalreNiaFragment
    public final void reloadContent() {
        openModuleDetailPage();
    }

    @Override // app.space.module.DalreNiaFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        ((RecyclerListBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(this.items, new DialogCancelAction(27)));
        DalreNiaVO dalreNiaVO = this.moduleVO;
        // Without a moduleVO, nothing is parsed and the root keeps its current visibility.
        if (dalreNiaVO != null) {
            Collection arrayList = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new MeldaTraFragment$setData$data$1().getType());
            // Null or empty data hides the whole root and leaves items and the adapter untouched.
            if (arrayList == null || arrayList.isEmpty()) {
                ((RecyclerListBinding) getB()).root.setVisibility(View.GONE);
                return;
            }
            ((RecyclerListBinding) getB()).root.setVisibility(View.VISIBLE);
            this.items.clear();
            this.items.addAll(arrayList);
            // notifyDataSetChanged redraws every row, since the list was cleared and replaced as a
            // whole.
            RecyclerView.Adapter adapter = ((RecyclerListBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
