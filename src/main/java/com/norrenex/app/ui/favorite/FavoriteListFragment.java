/*
 * Shows the user's favorite content as a paged list: pages come from getFavoriteList on the home
 * API and go to BaseContentListFragment2, which holds the list, selection mode and batch actions.
 * onViewCreated wires the toolbar and a bottom bar with four actions: tag, favorite, archive and
 * delete. updateMultipleSelectionActionVisibility hides three of those actions depending on what
 * is selected. Unfavorite signals, from the event bus or from a batch toggle, all go through
 * scheduleRefreshFavoriteList, which posts one reload of the first page to the view; onDestroyView
 * drops any reload still pending. A single TitleDescHeaderItem serves as the list header and is
 * put back into the data after a restore.
 */
package com.norrenex.app.ui.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.DescItemHolder;
import com.norrenex.app.ui.common.content.TitleDescHeaderItem;
import com.norrenex.app.utils.NlEvents;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;
import app.model.RecordInfo;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.graphics.Insets;
import app.ui.favorite.UniversalContentInflater;
import androidx.core.view.WindowInsetsCompat;
import ui.binding.ImageViewBinding;
import kotlin.Unit;
import app.callbacks.DimenUtils;
import app.util.ResponseUtils;
import app.home.image.ThemeColors;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public final class FavoriteListFragment extends BaseContentListFragment2 {
    /**
     * The one header item this fragment gives the base list. Its title is rewritten in
     * onViewCreated and onSelectModeChanged, and after a restore it replaces the header object in
     * the saved data, so edits to this field reach the header that is shown.
     */
    private final TitleDescHeaderItem titleHeaderBean = new TitleDescHeaderItem();
    /**
     * Kept as a field so the same instance can be both removed and posted. View.removeCallbacks
     * matches by identity, so a new lambda on each call would leave earlier posts in the queue.
     */
    private final Runnable refreshListRunnable = () -> refreshAction(this);

    public FavoriteListFragment() {
        super(UniversalContentInflater.INFLATER);
    }

    /**
     * These click helpers return Unit.INSTANCE because they back the Kotlin-style listeners given
     * to UiHelpers.setThrottledClickListener; scrollToTopAction returns void because it serves a
     * plain View.OnClickListener.
     */
    private static final Unit emptyViewClickAction(FavoriteListFragment fragment, View view) {
        ResponseUtils.finishOrExit(fragment);
        return Unit.INSTANCE;
    }

    private static final void scrollToTopAction(FavoriteListFragment fragment, View view) {
        fragment.getRv().smoothScrollToPosition(0);
    }

    private static final Unit addTagAction(FavoriteListFragment fragment, View view) {
        fragment.onAddTag2MultipleContentClick();
        return Unit.INSTANCE;
    }

    private static final Unit favoriteAction(FavoriteListFragment fragment, View view) {
        fragment.onFavoriteMultipleContentClick();
        return Unit.INSTANCE;
    }

    private static final Unit archiveAction(FavoriteListFragment fragment, View view) {
        fragment.onArchiveMultipleContentClick();
        return Unit.INSTANCE;
    }

    private static final Unit deleteAction(FavoriteListFragment fragment, View view) {
        fragment.onDeleteMultipleContentClick();
        return Unit.INSTANCE;
    }

    /** Reloads the first page unless the fragment has been detached. */
    public static void refreshIfAdded(FavoriteListFragment fragment) {
        refreshAction(fragment);
    }

    private static final void refreshAction(FavoriteListFragment fragment) {
        // Guards the deferred call, so a post that runs after the fragment is detached does
        // nothing.
        if (fragment.isAdded()) {
            fragment.fetchFirstPageData();
        }
    }

    /**
     * Coalesces reloads: the queued runnable is removed before posting, so several unfavorite
     * signals before the next frame cause a single fetch. With no view, before onViewCreated or
     * after onDestroyView, the request is dropped.
     */
    private final void scheduleRefreshFavoriteList() {
        View view = getView();
        if (view == null) {
            return;
        }
        view.removeCallbacks(refreshListRunnable);
        view.post(refreshListRunnable);
    }

    private final void updateMultipleSelectionActionVisibility() {
        boolean all;
        // Selected entries that are not ContainerItemVO are ignored. An empty selection leaves all
        // true, so every action stays visible.
        Iterable selectedItems = getSelectedItems();
        ArrayList list = new ArrayList();
        for (Object o : selectedItems) {
            if (o instanceof ContainerItemVO) {
                list.add(o);
            }
        }
        // Tag, archive and delete are offered only while no selected item has oneself == false
        all = true;
        if (!list.isEmpty()) {
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object item = list.get(index);
                index++;
                // Objects.equals treats a null oneself as not FALSE, so only an explicit FALSE
                // hides the actions. For example, with three selected items where the second has
                // oneself == FALSE, the loop stops after index 1 and hides the first, third and
                // fourth panels.
                if (Objects.equals(((ContainerItemVO) item).getOneself(), Boolean.FALSE)) {
                    all = false;
                    break;
                }
            }
        }
        MultiPanelCardBinding panels = ((PageBinding) getB()).contentBinding;
        ((ConstraintLayout) panels.firstPanel.root).setVisibility(all ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) panels.secondPanel.root).setVisibility(View.VISIBLE);
        ((ConstraintLayout) panels.thirdPanel.root).setVisibility(all ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) panels.fourthPanel.root).setVisibility(all ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder createHeaderViewHolder(View view) {
        return new DescItemHolder(view);
    }

    @Override
    public PagingDataVO<ContainerItemVO> fetchFirstPageDataImpl() {
        // The first page is always page 1 with 10 items; later pages use the index and size passed
        // in by the base class.
        return (PagingDataVO) ResponseUtils.consumeResult(
                ResponseUtils.parseDataResponse(getHomeApi$app_release().getFavoriteList(1, 10)),
                getActivity()
        );
    }

    @Override
    public PagingDataVO<ContainerItemVO> fetchNextPageDataImpl(int pageIndex, int pageSize) {
        return (PagingDataVO) ResponseUtils.consumeResult(
                ResponseUtils.parseDataResponse(getHomeApi$app_release().getFavoriteList(pageIndex, pageSize)),
                getActivity()
        );
    }

    @Override
    public boolean getHasMultipleFavoriteBatchOption() {
        return true;
    }

    @Override
    public ContentItem getHeaderBean() {
        return titleHeaderBean;
    }

    @Override
    public int getHeaderLayout() {
        return 2131558793;
    }

    @Override
    public MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        MultiPanelCardBinding bottomBar = ((PageBinding) getB()).contentBinding;
        return bottomBar;
    }

    @Override
    public CardItemBinding getLayoutStateBinding() {
        CardItemBinding state = ((PageBinding) getB()).cardBinding;
        return state;
    }

    @Override
    public ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding toolbar = ((PageBinding) getB()).headerBinding;
        return toolbar;
    }

    @Override
    public RecyclerView getRv() {
        // The list and its pull-to-refresh container both come from the toolbar sub-binding, as
        // its primary and secondary views.
        RecyclerView recyclerView = (RecyclerView) ((PageBinding) getB()).toolbar.primaryView;
        return recyclerView;
    }

    @Override
    public SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.secondaryView;
        return refreshLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, final WindowInsetsCompat insets) {
        // Type mask 7 selects the system bars
        Insets systemBars = insets.getInsets(7);
        // Pads the list with no side padding. The top gets the status-bar inset plus a dimension
        // resource, so the first row clears it. The bottom gets the system-bar inset plus
        // getDp(50) rounded to an int, so the last row clears it.
        getRv().setPadding(0, systemBars.top + this.getResources().getDimensionPixelSize(2131166074), 0, systemBars.bottom + DimenUtils.roundToInt(getDp(50)));
        // super runs after the padding is set, and the insets are returned unconsumed so other
        // views still receive them.
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            // Runs before super.onDestroyView, while getView() still returns the view; otherwise a
            // queued reload could still fire after the view is gone.
            view.removeCallbacks(refreshListRunnable);
        }
        super.onDestroyView();
    }

    @Subscribe
    public final void onFavoriteStatusChanged(NlEvents.FavoriteStatusChanged e) {
        // Events with favorite == true are ignored; only a removal from favorites schedules a
        // reload of the first page.
        if (e.getFavorite()) {
            return;
        }
        scheduleRefreshFavoriteList();
    }

    @Override
    public void onFavoriteToggleSuccess(List<ContainerItemVO> selectedItems, boolean favorite) {
        // Favoriting keeps the base behaviour. Unfavoriting skips the base handler and reloads the
        // first page instead.
        if (favorite) {
            super.onFavoriteToggleSuccess(selectedItems, true);
        } else {
            scheduleRefreshFavoriteList();
        }
    }

    @Override
    public void onSelectModeChanged(boolean selectMode) {
        TitleDescHeaderItem titleHeaderBean = this.titleHeaderBean;
        String string = getString(2131951877);
        // The title is reset on every select-mode change, before the base class reacts to the new
        // mode.
        titleHeaderBean.title = string;
        super.onSelectModeChanged(selectMode);
    }

    @Override
    public void onViewCreated(View view, final Bundle bundle) {
        RecordInfo emptyInfo = getEmptyInfo();
        // The empty-state info is filled before super.onViewCreated runs, with an empty url and a
        // drawable resource in position.
        emptyInfo.label = getString(2131951877);
        emptyInfo.url = "";
        emptyInfo.position = 2131231144;
        super.onViewCreated(view, bundle);

        TitleDescHeaderItem titleHeaderBean = this.titleHeaderBean;
        String string = getString(2131951877);
        titleHeaderBean.title = string;
        TitleDescHeaderItem headerBean = this.titleHeaderBean;
        headerBean.desc = "";
        // After a restore the saved list is reused and no fetch runs; only a first creation
        // fetches page one, at the end of this method.
        if (!isFirstTimeCreate(bundle)) {
            // Swap the restored header item for the current header instance
            ArrayList<ContentItem> data = getData();
            int size = data.size();
            int idx = 0;
            int cursor = 0;
            // Finds the index of the first TitleDescHeaderItem. idx counts the non-header items
            // passed, so for [A, B, header] it is 2 when the header is met. With no header the
            // loop runs off the end, idx becomes -1 and nothing is replaced.
            while (true) {
                if (cursor < size) {
                    Object o = data.get(cursor);
                    cursor++;
                    if (!(((ContentItem) o) instanceof TitleDescHeaderItem)) {
                        idx++;
                        continue;
                    }
                } else idx = -1;
                if (idx > -1) getData().set(idx, this.titleHeaderBean);
                break;
            }
        }
        ActionBarBinding toolbar = ((PageBinding) getB()).headerBinding;
        UiHelpers.hide(toolbar.iconThird);
        UiHelpers.hide(toolbar.iconFourth);
        // The first toolbar icon calls ResponseUtils.finishOrExit through a throttled listener.
        UiHelpers.setThrottledClickListener(
                toolbar.iconFirst,
                it -> emptyViewClickAction(this, it));
        UiHelpers.hide(toolbar.leftRow);
        // Tapping the divider smooth-scrolls the list back to position 0.
        toolbar.divider.setOnClickListener(v -> scrollToTopAction(this, v));
        MultiPanelCardBinding panels = ((PageBinding) getB()).contentBinding;
        MaterialCardView cardView = panels.cardView;
        ImageViewBinding fourthPanel = panels.fourthPanel;
        ImageViewBinding thirdPanel = panels.thirdPanel;
        ImageViewBinding secondPanel = panels.secondPanel;
        ImageViewBinding firstPanel = panels.firstPanel;
        // The bottom selection card starts hidden.
        UiHelpers.hide(cardView);
        ((TextView) firstPanel.third).setText(2131952179);
        ((ImageView) firstPanel.first).setImageResource(2131231066);
        // Each panel gets a label, an icon and a throttled handler. The first adds tags, the
        // second toggles favorite, the third archives and the fourth deletes, each through the
        // base class's multiple-content handler.
        UiHelpers.setThrottledClickListener(
                firstPanel.root,
                it -> addTagAction(this, it));
        ((TextView) secondPanel.third).setText(2131951875);
        ((ImageView) secondPanel.first).setImageResource(2131231041);
        UiHelpers.setThrottledClickListener(
                secondPanel.root,
                it -> favoriteAction(this, it));
        ((TextView) thirdPanel.third).setText(2131952217);
        ((ImageView) thirdPanel.first).setImageResource(2131231037);
        UiHelpers.setThrottledClickListener(
                thirdPanel.root,
                it -> archiveAction(this, it));
        ((TextView) fourthPanel.third).setText(ThemeColors.styledLabel());
        ((ImageView) fourthPanel.first).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener(
                fourthPanel.root,
                it -> deleteAction(this, it));
        // The fifth panel is hidden, leaving four actions on the bar.
        UiHelpers.hide((ConstraintLayout) panels.fifthPanel.root);
        if (isFirstTimeCreate(bundle)) fetchFirstPageData();
    }

    @Override
    public void updateMultipleFavoriteOptionAppearance() {
        // The base appearance update runs first and the visibility rules here run last, so their
        // panel states are the final ones.
        super.updateMultipleFavoriteOptionAppearance();
        updateMultipleSelectionActionVisibility();
    }
}
