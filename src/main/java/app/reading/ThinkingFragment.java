/*
 * Shows the thinking page of the reading tab: a toolbar, a scroll container and a set of top-entry
 * rows built from ReadTabData. Each onResume hands ReadTabAction kind 0 to the background runner,
 * which fills readTabData and then calls bindTopEntries. onSaveInstanceState writes that data as
 * JSON under the key "data". onViewCreated reads it back and binds at once, so entries can be
 * shown from the saved copy without a new fetch. readTabData is the only state these paths share,
 * and it stays null until a fetch or a restore sets it.
 */
package app.reading;

import com.norrenex.app.R;
import com.norrenex.app.home.data.ReadTabData;
import com.norrenex.app.home.data.TopEntryItemBean;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.ui.reading.ThinkingEntryBean;

import app.callbacks.DimenUtils;
import app.dispatch.ClickHandler;
import app.dispatch.DialogCancelAction;
import app.nav.BaseBindingFragment;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentThinkingBinding;
import app.binding.MultiPanelCardBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import review.ReviewLiveHolder;

/**
 * 阅读页 - 思考Fragment
 * <p>
 * 展示顶部入口列表。
 */
public final class ThinkingFragment extends BaseBindingFragment {
    /**
     * Set by ReadTabAction after a fetch, or by onViewCreated from saved state. bindTopEntries and
     * onSaveInstanceState do nothing while it is null.
     */
    public ReadTabData readTabData;

    public ThinkingFragment() {
        super(ThinkingBindingInflater.INFLATER);
    }

    /**
     * 底部选择栏 [MultiPanelCardBinding]，此页面没有
     */
    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    /**
     * 状态布局 [CardItemBinding]，此页面没有
     */
    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    /**
     * 工具栏 [ActionBarBinding]
     */
    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding actionBarBinding = ((FragmentThinkingBinding) getB()).layoutToolbar;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    /**
     * 返回 可滚动的容器
     */
    @Override
    public final View getScrollableView() {
        ScrollView scrollView = ((FragmentThinkingBinding) getB()).svContainer;
        Intrinsics.checkNotNullExpressionValue(scrollView, "svContainer");
        return scrollView;
    }

    /**
     * Rebuilds the entry container from readTabData. removeAllViews runs first, so the repeated
     * calls from every resume plus a restore never stack duplicate rows.
     */
    public final void bindTopEntries() {
        Object obj;
        ReadTabData readTabData = this.readTabData;
        if (readTabData == null) {
            return;
        }
        ReviewLiveHolder reviewLiveHolder = ReviewLiveHolder.instance;
        NoteCardVO noteCardVo = readTabData.getReview();
        // The NoteCardVO from the same response is pushed to ReviewLiveHolder.liveData before the
        // entries are rebuilt.
        ReviewLiveHolder.liveData.setValue(noteCardVo);
        List<TopEntryItemBean> topEntryList = readTabData.getTopEntry();
        ViewGroup viewGroup = ((FragmentThinkingBinding) getB()).entryContainer;
        viewGroup.removeAllViews();
        Iterator it = topEntryList.iterator();
        while (it.hasNext()) {
            TopEntryItemBean topEntryItemBean = (TopEntryItemBean) it.next();
            ThinkingEntryBean thinkingEntryBean = null;
            // 查找显示名称与入口名称相同的本地入口
            Iterator it2 = ThinkingEntryBean.getEntries().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it2.next();
                    // Intrinsics.areEqual handles nulls, and the first match wins. If two local
                    // entries share a display name, the later one is never used. A server entry
                    // with no local match produces no row.
                    if (Intrinsics.areEqual(((ThinkingEntryBean) obj).getDisplayName(), topEntryItemBean.getName())) {
                        break;
                    }
                }
            }
            ThinkingEntryBean thinkingEntryBean2 = (ThinkingEntryBean) obj;
            if (thinkingEntryBean2 != null) {
                thinkingEntryBean = thinkingEntryBean2;
            }
            // Each matched server entry gets its own item_entry row. Two server entries with the
            // same name both match the same local entry, and both appear.
            if (thinkingEntryBean != null) {
                View inflate = getLayoutInflater().inflate(R.layout.item_entry, viewGroup, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int viewId = R.id.ivEntryImg;
                ImageView ivEntryImg = (ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.ivEntryImg);
                if (ivEntryImg != null) {
                    viewId = R.id.tvCount;
                    TextView tvCount = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.tvCount);
                    if (tvCount != null) {
                        viewId = R.id.tvTitle;
                        TextView tvTitle = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.tvTitle);
                        if (tvTitle != null) {
                            // Title and icon come from the local ThinkingEntryBean; only the count
                            // text comes from the server item.
                            tvTitle.setText(thinkingEntryBean.getDisplayName());
                            tvCount.setText(topEntryItemBean.getCount());
                            ivEntryImg.setImageResource(thinkingEntryBean.getIconId());
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clContainer");
                            // The click handler carries the matched local entry, not the server
                            // item.
                            UiHelpers.setThrottledClickListener(constraintLayout, new ClickHandler(20, thinkingEntryBean));
                            viewGroup.addView(inflate);
                            continue;
                        }
                    }
                }
                // A row missing ivEntryImg, tvCount or tvTitle aborts the whole rebuild with the
                // missing id named. Rows already added stay in the container.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onApplyWindowInsets(view, windowInsets);
        Insets systemBarInsets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemBarInsets, "getInsets(...)");
        ((FragmentThinkingBinding) getB()).contentLayout.setPadding(0, DimenUtils.dpToPx(getDp(64)) + systemBarInsets.top, 0, DimenUtils.dpToPx(getDp(100)) + systemBarInsets.bottom);
        return windowInsets;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the page refreshes the entries.
        ResponseUtils.runInBackground(new ReadTabAction(this, 0));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ReadTabData readTabData = this.readTabData;
        if (readTabData == null) {
            return;
        }
        // The key "data" must match the key onViewCreated reads, and Gson writes the whole
        // ReadTabData into it.
        outState.putString("data", new Gson().toJson(readTabData));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FragmentThinkingBinding) getB()).svContainer.setOnScrollChangeListener(this);
        ActionBarBinding actionBarBinding = ((FragmentThinkingBinding) getB()).layoutToolbar;
        ImageView imageView = actionBarBinding.iconFourth;
        imageView.setImageResource(R.drawable.ic_menu);
        UiHelpers.setThrottledClickListener(imageView, new ClickHandler(19, this));
        ImageView imageView2 = actionBarBinding.iconThird;
        imageView2.setImageResource(R.drawable.ic_notification);
        UiHelpers.setThrottledClickListener(imageView2, new DialogCancelAction(23));
        // iconFirst is hidden, so only the menu and notification icons are set up here.
        actionBarBinding.iconFirst.setVisibility(View.GONE);
        String str = null;
        if (savedInstanceState != null) {
            str = savedInstanceState.getString("data");
        }
        try {
            // A null or blank saved string skips the restore. Otherwise Gson parses it, and the
            // entries are bound immediately.
            if (str != null && !StringsKt.isBlank(str)) {
                this.readTabData = (ReadTabData) new Gson().fromJson(str, ReadTabData.class);
                bindTopEntries();
            }
        } catch (Exception e) {
            // Any exception, from Gson parsing or from bindTopEntries, is only logged, and view
            // creation continues. If parsing failed, readTabData keeps whatever value it had.
            DimenUtils.logError(this, e, "反序列化 restoreData 出现错误");
        }
    }
}
