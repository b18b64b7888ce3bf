package app.glance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OverScrollIndicatorBinding;
import app.callbacks2.TaskRunner;
import app.reader.theme.MultiTypeAdapter;
import app.util.ActivityUtils;

import com.google.gson.Gson;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.ui.container.module.glance.GlanceModuleDataType;

import dalrenia.DalreNiaFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

/**
 * The glance module of a space: cards of rich text in a horizontal list under a header, each
 * opening the note that it comes from.
 */
public class GlanceModuleFragment extends DalreNiaFragment {
    /**
     * The adapter keeps this list, so it is refilled in place.
     */
    public final ArrayList items = new ArrayList();

    public GlanceModuleFragment() {
        super(GlanceModuleBindingInflater.INFLATER);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        return ((OverScrollIndicatorBinding) getB()).loadingIndicator;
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
        ((OverScrollIndicatorBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(this.items, GlanceItemViewHolder.FACTORY));
        Context context = requireContext();
        // The over-scroll indicator follows the pull; letting go past the threshold does nothing more here.
        ActivityUtils.setupOverScroll(((OverScrollIndicatorBinding) getB()).recyclerView, context, getDp(56), new TaskRunner(9, this), progress -> {
            ((OverScrollIndicatorBinding) getB()).indicatorView.setProgress(((Number) progress).floatValue());
            return Unit.INSTANCE;
        });
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO != null) {
            // A null or empty list hides the whole module.
            Collection cards = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new GlanceModuleDataType().getType());
            if (cards == null || cards.isEmpty()) {
                ((OverScrollIndicatorBinding) getB()).root.setVisibility(View.GONE);
                return;
            }
            ((OverScrollIndicatorBinding) getB()).root.setVisibility(View.VISIBLE);
            this.items.clear();
            this.items.addAll(cards);
            RecyclerView.Adapter adapter = ((OverScrollIndicatorBinding) getB()).recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
