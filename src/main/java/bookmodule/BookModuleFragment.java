/*
 * Shows a book module list: the fragment inflates its layout through BookModuleBindingInflater,
 * wires a title click and a list adapter, then fills the list from the JSON carried by moduleVO.
 * The items list goes to the adapter by reference, so changes to it reach the adapter once it is
 * notified.
 */
package bookmodule;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.theme.MultiTypeAdapter;

import app.binding.ContentListBinding;

import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.book.BookModuleFragment$setData$data$1;

import app.dispatch.ClickHandler;
import app.dispatch.DialogCancelAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import com.google.gson.Gson;

import dalrenia.DalreNiaFragment;

import app.ui.util.UiHelpers;

import ui.binding.ImageViewBinding;

public class BookModuleFragment extends DalreNiaFragment {
    /**
     * Backing list shared with the adapter; it is changed in place and, being final, is never
     * swapped for another list.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public BookModuleFragment() {
        super(BookModuleBindingInflater.inflater);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((ContentListBinding) getB()).emptyStateBinding;
    }

    @Override
    public final void reloadContent() {
        openModuleDetailPage();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        UiHelpers.setThrottledClickListener(((ContentListBinding) getB()).titleView, new ClickHandler(4, this));
        ((ContentListBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(this.items, new DialogCancelAction(8)));
        // Without a moduleVO the list stays empty and the root keeps its current visibility.
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO != null) {
            Collection list = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new BookModuleFragment$setData$data$1().getType());
            // A null or empty parse result hides the whole module instead of showing an empty
            // list.
            if (list == null || list.isEmpty()) {
                View root = ((ContentListBinding) getB()).rootLayout;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.GONE);
                return;
            }
            View root2 = ((ContentListBinding) getB()).rootLayout;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            root2.setVisibility(View.VISIBLE);
            // Clearing and refilling keeps the adapter's list reference; notifyDataSetChanged is
            // needed because the adapter was created before the data arrived.
            this.items.clear();
            this.items.addAll(list);
            RecyclerView.Adapter adapter = ((ContentListBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
