package author;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding;
import app.dispatch.ClickHandler;
import app.reader.theme.MultiTypeAdapter;

import com.google.gson.Gson;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.pathfinder.AuthorModuleDataType;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;

import dalrenia.DalreNiaFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

/**
 * The pathfinder module of a space: the module's authors in a list under a header. An author opens
 * that author's notes; the header opens the whole author list.
 */
public class AuthorModuleFragment extends DalreNiaFragment {
    /**
     * The adapter keeps this list, so it is refilled in place.
     */
    public final ArrayList items = new ArrayList();

    public AuthorModuleFragment() {
        super(AuthorModuleBindingInflater.INFLATER);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((RecyclerListBinding) getB()).loadingIndicator;
    }

    /**
     * Opens the author list of this module, as the space's quick entrance for authors does.
     */
    @Override
    public final void reloadContent() {
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO == null || !dalreNiaVO.getHasMore()) {
            return;
        }
        PathfinderListFragment pathfinderListFragment = new PathfinderListFragment();
        pathfinderListFragment.moduleInfo = dalreNiaVO.toInfo();
        HomeHelper.showFragment(pathfinderListFragment, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO != null) {
            // The item holders take the module's info for the author click.
            ((RecyclerListBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(this.items, new ClickHandler(27, dalreNiaVO)));
            // A null or empty list hides the whole module.
            Collection authors = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new AuthorModuleDataType().getType());
            if (authors == null || authors.isEmpty()) {
                ((RecyclerListBinding) getB()).root.setVisibility(View.GONE);
                return;
            }
            ((RecyclerListBinding) getB()).root.setVisibility(View.VISIBLE);
            this.items.clear();
            this.items.addAll(authors);
            RecyclerView.Adapter adapter = ((RecyclerListBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
