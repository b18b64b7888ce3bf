/*
 * Shows a module's tags as clickable chips in a flow layout under a header, and opens a full tag
 * page when the module reports more. The layout comes from TopicModuleBindingInflater through
 * DalreNiaFragment, and moduleVO is read from the base class. onViewCreated binds the header, then
 * uses Gson to parse the module's JSON data into a list of CardTagVOV2. It hides the whole module
 * when that list is null or empty. Otherwise it rebuilds one chip per tag. reloadContent opens
 * DalreNiaTagFragment with the module's info, but only when moduleVO exists and has more content.
 */
package app.topic.module;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.TopicModuleBinding;
import app.callbacks.DimenUtils;
import app.reader.ActionClickListener;
import dalrenia.DalreNiaFragment;
import ui.binding.ImageViewBinding;
import app.ui.space.DalreNiaTagFragment;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.space.DalreNiaVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.container.module.topic.SpaceTagModuleFragment$setData$data$1;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.Gson;

public class TopicModuleFragment extends DalreNiaFragment {
    public TopicModuleFragment() {
        super(TopicModuleBindingInflater.INFLATER);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        // The header views are the loading-indicator child bound by the inflater.
        return ((TopicModuleBinding) getB()).loadingIndicator;
    }

    @Override
    public final void reloadContent() {
        DalreNiaVO dalreNiaVO = this.moduleVO;
        // Without a module, or when it has no more items, nothing is opened.
        if (dalreNiaVO != null && dalreNiaVO.getHasMore()) {
            DalreNiaTagFragment dalreNiaTagFragment = new DalreNiaTagFragment();
            DalreNiaInfoVO info = dalreNiaVO.toInfo();
            Intrinsics.checkNotNullParameter(info, "moduleInfoVO");
            dalreNiaTagFragment.moduleInfo = info;
            HomeHelper.showFragment(dalreNiaTagFragment, false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindHeader();
        Activity activity = getActivity();
        // With no activity or no module, nothing is bound and the root keeps its current
        // visibility.
        if (activity != null) {
            DalreNiaVO dalreNiaVO = this.moduleVO;
            if (dalreNiaVO != null) {
                // The anonymous type token carries the generic list type to Gson. Malformed JSON
                // makes fromJson throw.
                ArrayList arrayList = (ArrayList) new Gson().fromJson(dalreNiaVO.getData(), new SpaceTagModuleFragment$setData$data$1().getType());
                if (arrayList != null && !arrayList.isEmpty()) {
                    View root = ((TopicModuleBinding) getB()).rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.VISIBLE);
                    ((TopicModuleBinding) getB()).flowLayout.removeAllViews();
                    if (arrayList.isEmpty()) {
                        ((TopicModuleBinding) getB()).flowLayout.setVisibility(View.GONE);
                        return;
                    }
                    ((TopicModuleBinding) getB()).flowLayout.setVisibility(View.VISIBLE);
                    ((TopicModuleBinding) getB()).flowLayout.setMaxLines(3);
                    Iterator it = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        CardTagVOV2 cardTagVOV2 = (CardTagVOV2) next;
                        ImageViewBinding inflate = ImageViewBinding.inflate(activity.getLayoutInflater());
                        ((TextView) inflate.third).setText(cardTagVOV2.getName());
                        ((LinearLayout) inflate.first).setOnClickListener(new ActionClickListener(dalreNiaVO, 7, cardTagVOV2));
                        ViewGroup flowLayout = ((TopicModuleBinding) getB()).flowLayout;
                        MaterialCardView tagView = (MaterialCardView) inflate.root;
                        // Chips are as wide as their content (-2), 40 dp tall, and have 8 dp of
                        // right and bottom margin, each rounded to whole pixels.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2,
                                DimenUtils.roundToInt(ContextExtKt.dpToPx(activity, 40)));
                        params.rightMargin = DimenUtils.roundToInt(ContextExtKt.dpToPx(activity, 8));
                        params.bottomMargin = DimenUtils.roundToInt(ContextExtKt.dpToPx(activity, 8));
                        flowLayout.addView(tagView, params);
                    }
                    return;
                }
                // A null or empty tag list hides the whole module.
                View root2 = ((TopicModuleBinding) getB()).rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(View.GONE);
            }
        }
    }
}
