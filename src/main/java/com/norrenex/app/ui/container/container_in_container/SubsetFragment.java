/*
 * A paged list fragment that shows the subset items of one container, fetched through
 * ContainerService with the filter and sort settings held in options. The overrides give the base
 * list fragment its header item, views and bindings, and its first-page and next-page fetches.
 * bean and options must be assigned before the view is created on a fresh start. On recreation
 * they are rebuilt from the Gson JSON written in onSaveInstanceState. The header row shows the
 * container's name.
 */
package com.norrenex.app.ui.container.container_in_container;

import kotlin.math.MathKt;

import app.api.ContainerService;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrenex.app.R;
import com.norrenex.app.model.common.IdNameBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.list_option.SubsetOptions;
import com.norrenex.app.ui.common.content.TitleHeaderItem;
import com.norrenex.app.ui.common.content.TextItemHolder;
import com.norrenex.app.ui.common.content.BaseContentListFragment;
import com.norrenex.app.ui.common.content.ContentItem;

import app.net.ApiHolder;

import app.util.ResponseUtils;

import app.binding.FragmentSubsetBinding;
import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;

import androidx.core.view.WindowInsetsCompat;

import ui.subset.SubsetActionHandler;
import ui.subset.SubsetBindingInflater;

import app.ui.util.UiHelpers;

import listeners.ClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SubsetFragment extends BaseContentListFragment {
  /**
   * Its title is set to the container name in onViewCreated.
   */
  public final TitleHeaderItem headerBean = new TitleHeaderItem(3);
  public final ContainerService apiService = ApiHolder.api.create(ContainerService.class);
  /**
   * The container whose subset is listed; its name and id are read without a null check, so it
   * must be set before onViewCreated and the fetches run.
   */
  public IdNameBean bean;
  public SubsetOptions options;

  public SubsetFragment() {
    super(SubsetBindingInflater.INSTANCE);
  }

  @Override
  public final ContentItem getHeaderBean() {
    return headerBean;
  }

  @Override
  public final int getHeaderLayout() {
    return R.layout.text_item_light;
  }

  @Override
  public final ViewHolder createHeaderViewHolder(View view) {
    return new TextItemHolder(view);
  }

  @Override
  public final View getScrollableView() {
    return getRv();
  }

  @Override
  public final CardItemBinding getLayoutStateBinding() {
    return ((FragmentSubsetBinding) getB()).layoutEmpty;
  }

  @Override
  public final ActionBarBinding getLayoutToolbarBinding() {
    return ((FragmentSubsetBinding) getB()).layoutToolbar;
  }

  @Override
  public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
    // This screen has no bottom selection bar, and onSelectModeChanged below does nothing.
    return null;
  }

  @Override
  public final RecyclerView getRv() {
    // The shared list layout's primary and secondary views are cast to RecyclerView and
    // SwipeRefreshLayout, so the layout must supply those types.
    return (RecyclerView) ((FragmentSubsetBinding) getB()).layoutList.primaryView;
  }

  @Override
  public final SwipeRefreshLayout getSrl() {
    return (SwipeRefreshLayout) ((FragmentSubsetBinding) getB()).layoutList.secondaryView;
  }

  @Override
  public final void onSelectModeChanged(boolean newState) {}

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    final var systemBars = insets.getInsets(7);
    // keep the list clear of the toolbar at the top and of the bottom inset
    getRv().setPadding(0, systemBars.top + getResources().getDimensionPixelSize(R.dimen.m3_appbar_size_small), 0, systemBars.bottom + MathKt.roundToInt(getDp(50)));
    // The padding is applied before the insets are passed to the base class, and the same insets
    // are returned to the caller.
    super.onApplyWindowInsets(view, insets);
    return insets;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both fields are stored as JSON strings so onViewCreated can rebuild them with the same Gson
    // types.
    final var jc = new com.google.gson.Gson();
    outState.putString("bean", jc.toJson(bean));
    outState.putString("options", jc.toJson(options));
  }

  @Override
  public final PagingDataVO fetchFirstPageDataImpl() {
    // Always asks for page 1 with a page size of 10, using the container id and the current filter
    // and sort options, then parses and unwraps the response through ResponseUtils with the
    // activity.
    return (PagingDataVO) ResponseUtils.consumeResult(
        ResponseUtils.parseDataResponse(
            apiService.listContainerSubset(
                bean.getContainerId(),
                1,
                10,
                options.getFilterOperate(),
                options.getFilterProperty(),
                options.getFilterValue(),
                options.getSort(),
                options.getSortBy())),
        getActivity());
  }

  @Override
  public final PagingDataVO fetchNextPageDataImpl(int nextPageIndex, int pageSize) {
    // Sends the same query as the first page but uses the caller's index and size; for example,
    // nextPageIndex 2 and pageSize 10 ask for the second block of ten items.
    return (PagingDataVO) ResponseUtils.consumeResult(
        ResponseUtils.parseDataResponse(
            apiService.listContainerSubset(
                bean.getContainerId(),
                nextPageIndex,
                pageSize,
                options.getFilterOperate(),
                options.getFilterProperty(),
                options.getFilterValue(),
                options.getSort(),
                options.getSortBy())),
        getActivity());
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // On recreation, bean and options are restored from the saved JSON before bean is read below.
    if (savedInstanceState != null) {
      final var jc = new com.google.gson.Gson();

      this.bean = jc.fromJson(savedInstanceState.getString("bean"), IdNameBean.class);

      options = jc.fromJson(savedInstanceState.getString("options"), SubsetOptions.class);
    }
    final var bean = this.bean;
    final String title = bean.getName();
    headerBean.setTitle(title);
    // Sets up the empty state shown when no results come back: the label text, no url, and the
    // drawable id stored in the position field.
    var emptyInfo = getEmptyInfo();
    emptyInfo.label = getString(R.string.no_data_search);
    emptyInfo.url = null;
    emptyInfo.position = R.drawable.empty_search;
    final var b = (FragmentSubsetBinding) getB();
    final var toolbar = b.layoutToolbar;
    // Hides the third and fourth icons and the left row, and attaches handlers to the first icon
    // and the divider.
    UiHelpers.hide(toolbar.iconThird);
    UiHelpers.hide(toolbar.iconFourth);
    UiHelpers.setThrottledClickListener(toolbar.iconFirst, new SubsetActionHandler(0, this));
    UiHelpers.hide(toolbar.leftRow);
    toolbar.divider.setOnClickListener(new ClickListener(6, this));
    // Only a fresh start triggers the first-page load from here.
    if (savedInstanceState == null) fetchFirstPageData();
  }
}
