/*
 * Shows the content carrying one tag as a paged list, on top of BaseContentListFragment2, which
 * drives the list, paging, selection mode and context menus while this class supplies the view
 * bindings, a single filter header, two fetch calls and tag-specific menus. The tag is idNameBean:
 * without it onViewCreated stops before wiring the toolbar or fetching, and both fetch methods
 * return null. Sort, filter and compact-mode choices live in options, which onViewCreated loads
 * from ListParameterStore, changeSort edits before refetching, and onStop writes back. On
 * recreation idNameBean and containerDetail are read back from ScopeRegistry, and the header row
 * in the restored data is swapped for the lazily built header.
 */
package com.norrenex.app.ui.tag.content;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.TagApi;

import ui.binding.ImageViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.common.IdNameBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.list_option.TagContentListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;

import app.ui.container.ContainerPickerArgs;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;

import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.reader.ActionClickListener3;

import app.layout.ItemList;
import app.layout.PageSpec;

import app.util.ResponseUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import app.annotation.list.ListUtils;

import app.base.AppServiceProvider;

import app.home.image.ThemeColors;

import app.model.RecordInfo;

import app.cover.ListParameterStore;

import tagcontent.TagContentAction;
import bf.TagContentMenuHandler;
import app.ui.space.UniversalContentInflater;

import app.callbacks2.SwitchTask;

import camera.StringFormatter;

import app.ui.util.UiHelpers;


public class TagContentListFragment extends BaseContentListFragment2 {
    /**
     * Store that onStop hands the current options to.
     */
    public final ListParameterStore storeHelper;
    /**
     * Built on first access; the fetch methods cast its value to TagApi, so the API object is only
     * created once a page is requested.
     */
    public final Lazy listApi;
    public final ContainerPickerArgs selectContainerOptions;
    /**
     * Replaced in onViewCreated by the stored options or a fresh instance, so the one made in the
     * constructor only lives until then.
     */
    public TagContentListOptions options;
    /**
     * The one FilterHeaderItem shown at the top of the list; onViewCreated and onSelectModeChanged
     * set its title to "#" plus the tag name, and setEmpty keeps it as the only row.
     */
    public final Lazy headerBean;
    /**
     * Decides isMyContentList; this class assigns it only when restoring saved state, and null
     * counts as the user's own list.
     */
    public ContainerDetailVO containerDetail;
    /**
     * The tag being listed; it supplies the id and container id for both fetches and the name for
     * the header title.
     */
    public IdNameBean idNameBean;

    public TagContentListFragment() {
        super(UniversalContentInflater.INSTANCE);
        this.listApi = LazyKt.lazy(new AppServiceProvider(3));
        this.storeHelper =  ListParameterStore.INSTANCE;
        this.options = new TagContentListOptions();
        this.headerBean = LazyKt.lazy(new TagContentAction(this, 7));
        this.selectContainerOptions = new ContainerPickerArgs(false, null,null, 24);
    }

    @Override
    public final ArrayList createContextMenus(ContentItem bean) {
        // Two menu shapes: the user's own list gets the base menus with one extra entry ensured,
        // and any other list gets a menu only for ContainerItemVO rows.
        if (this.isMyContentList()) {
            ArrayList<ItemList> menuItems = super.createContextMenus(bean);
            if (menuItems != null) {
                boolean found = false;
                // Searches every non-empty group for an entry with id 2131361874; the break leaves
                // only the inner loop, but found stays true so nothing is added afterwards.
                for (ItemList group : menuItems) {
                    if (group.items.isEmpty()) continue;
                    for (PageSpec item : (ArrayList<PageSpec>) group.items) {
                        if (item.columns == 2131361874) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    // firstOrNull yields null when the base returned an empty menu list, and then
                    // the menus are returned unchanged.
                    ItemList moreGroup = (ItemList) CollectionsKt.firstOrNull(menuItems);
                    if (moreGroup != null) {
                        // The missing entry goes in at index 2 of the first group, after that
                        // group's first two entries.
                        moreGroup.items.add(2,new PageSpec(2131361874, 2131231065, 2131952158, 24));
                    }
                }
            }
            return menuItems;
        }
        if (bean instanceof ContainerItemVO) {
            // In someone else's list a container item gets a one-group menu with the entry
            // 2131361851, and "SUPER_LINK" items also get the 2131361874 entry placed before it;
            // any other row type gets null.
            ArrayList<PageSpec> list = CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(2131361851, 2131231067, 2131951724, 24)});
            if (Objects.equals(((ContainerItemVO) bean).getSuperType(),"SUPER_LINK"))
                list.add(0,new PageSpec(2131361874, 2131231065, 2131952158, 24));
            return CollectionsKt.arrayListOf(new ItemList[]{new ItemList(list)});
        }
        return null;
    }

    @Override
    public final ContentItem getHeaderBean() {
        return (FilterHeaderItem) this.headerBean.getValue();
    }

    @Override
    public final int getHeaderLayout() {
        return 2131558794;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutBottomSelectionBar;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutEmpty;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutToolbar;
    }

    @Override
    public final RecyclerView getRv() {
        PageBinding binding = (PageBinding)this.getB();
        return ((RecyclerView)binding.toolbar.rv);
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        PageBinding binding = (PageBinding)this.getB();
        return ((SwipeRefreshLayout)binding.toolbar.srl);
    }

    @Override
    public final boolean isMyContentList() {
        // True while no container detail is known, so the own-list menu shape is used until
        // containerDetail is set.
        return this.containerDetail == null || this.containerDetail.getOneself();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View rv = this.getRv();
        Insets bars = insets.getInsets(7);
        // Top padding adds the system-bar top inset to a dimension resource and bottom padding
        // adds the bottom inset to getDp(50) rounded to an int; with a 24 px top inset and a 56 px
        // dimension the list starts 80 px down.
        rv.setPadding(0, bars.top + this.getResources().getDimensionPixelSize(2131166074), 0, bars.bottom + DimenUtils.roundToInt(this.getDp(50)));
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onViewCreated can read both objects back from ScopeRegistry when the view
        // is recreated.
        this.safeSaveState("info", (Object)this.containerDetail);
        this.safeSaveState("bean", (Object)this.idNameBean);
    }

    @Override
    public final void onStop() {
        // Persists the current sort, filter and compact-mode choices so the next onViewCreated
        // picks them up from the store.
        ListParameterStore.saveDefault(this.storeHelper,this.options);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The empty-state label and image are filled in, and its url cleared to null, before
        // super.onViewCreated runs.
        RecordInfo emptyInfo = this.getEmptyInfo();
        emptyInfo.label = (this.getString(2131951806));
        emptyInfo.url = (null);
        emptyInfo.position = (2131231152);
        super.onViewCreated(view, savedInstanceState);
        // Only on recreation: the tag and container detail come back from ScopeRegistry under the
        // scope key plus ":bean" and ":info", and a missing entry leaves the field null.
        if (!this.isFirstTimeCreate(savedInstanceState)) {
            String beanKey = AppUtils.concatStrings(this.getScopeKey(), ":bean");
            LinkedHashMap scopes = ScopeRegistry.scopes;
            Object saved = scopes.get(beanKey);
            this.idNameBean = saved == null ? null : (IdNameBean) saved;
            saved = ListUtils.getFromMap(this.getScopeKey(),":info", scopes);
            this.containerDetail = saved == null ? null : (ContainerDetailVO) saved;
            // Swap the restored header item for the current header bean
            ArrayList<ContentItem> data = this.getData();
            int headerIndex = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof FilterHeaderItem) {
                    headerIndex = i;
                    break;
                }
            }
            // Putting the lazy header back into the restored list makes the title changes made on
            // it later show in the list.
            if (headerIndex > -1) {
                this.getData().set(headerIndex, (FilterHeaderItem) this.headerBean.getValue());
            }
        }

        // Runs on every view creation; a missing or wrongly typed stored value falls back to
        // default options, and this happens before the idNameBean check so options are set even on
        // a screen with no tag.
        Object savedOptions = ListParameterStore.load(null, TagContentListOptions.class);
        TagContentListOptions loaded = (TagContentListOptions) (savedOptions instanceof TagContentListOptions ? savedOptions : null);
        this.options = loaded == null ? new TagContentListOptions() : loaded;
        // With no tag the toolbar, bottom bar and first fetch are all left untouched.
        if(this.idNameBean == null) {
            return;
        }

        IdNameBean bean = this.idNameBean;
        // A tag named "travel" gives the title "#travel".
        String title = StringFormatter.concat("#", bean.getName());
        FilterHeaderItem header = (FilterHeaderItem) this.headerBean.getValue();
        header.title = title;
        PageBinding binding = (PageBinding)this.getB();
        ActionBarBinding tb = binding.layoutToolbar;
        ImageView startIcon = tb.startIcon;
        ImageView endIcon = tb.endIcon;
        startIcon.setImageResource(2131231239);
        endIcon.setImageResource(2131231240);
        UiHelpers.setThrottledClickListener(endIcon,new TagContentMenuHandler(this,1));
        UiHelpers.setThrottledClickListener(startIcon, new TagContentMenuHandler(this,2));
        UiHelpers.setThrottledClickListener(tb.back,new TagContentMenuHandler(this,3));
        // The extra toolbar view is hidden on this screen.
        UiHelpers.hide(tb.extra);
        tb.titleView.setOnClickListener(new ActionClickListener3(6, this));

        MultiPanelCardBinding bar = ((PageBinding)this.getB()).layoutBottomSelectionBar;
        MaterialCardView statsPanel = bar.card;
        ImageViewBinding titleTool = bar.titleTool;
        ImageViewBinding tag = bar.tag;
        ImageViewBinding collection = bar.collection;
        ImageViewBinding favorites = bar.favorites;

        // Of the bottom selection bar, the card and the more panel are hidden, and the four
        // remaining panels each get a label, an icon and a throttled click handler.
        UiHelpers.hide(statsPanel);

        ((TextView)favorites.label).setText(2131952179);
        ((ImageView)favorites.icon).setImageResource(2131231066);
        UiHelpers.setThrottledClickListener((ConstraintLayout)favorites.container, new TagContentMenuHandler(this, 4));
        ((TextView)collection.label).setText(2131951663);
        ((ImageView)collection.icon).setImageResource(2131231055);
        UiHelpers.setThrottledClickListener((ConstraintLayout)collection.container, new TagContentMenuHandler(this, 5));
        ((TextView)tag.label).setText(2131952217);
        ((ImageView)tag.icon).setImageResource(2131231037);
        UiHelpers.setThrottledClickListener((ConstraintLayout)tag.container, new TagContentMenuHandler(this, 6));
        ((TextView)titleTool.label).setText(ThemeColors.styledLabel());
        ((ImageView)titleTool.icon).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener((ConstraintLayout)titleTool.container, new TagContentMenuHandler(this, 7));
        UiHelpers.hide((ConstraintLayout)bar.more.root);

        // Only the first creation fetches; on recreation the restored data is kept as is.
        if(this.isFirstTimeCreate(savedInstanceState)) {
            IdNameBean tagBean = this.idNameBean;
            if(tagBean == null) {
                return;
            }

            String cid = tagBean.getContainerId();
            // The background task runs only for a container id that is non-null and fails the
            // StringsKt.isBlank check.
            if(cid != null && !StringsKt.isBlank(cid)) {
                ResponseUtils.runInBackground(new SwitchTask(this,12, tagBean));
            }

            // The first page is fetched whether or not the background task was started.
            this.fetchFirstPageData();
        }
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    @Override
    public final boolean getRemoveItemAfterAddCollection() {
        return false;
    }

    @Override
    public final boolean getRemoveItemAfterArchive() {
        return false;
    }

    @Override
    public final void onSelectModeChanged(boolean selectMode) {
        // With no tag this returns before calling super, so the base class does not see the mode
        // change; otherwise the header title is reset to "#" plus the tag name first.
        IdNameBean args = this.idNameBean;
        if(args == null) {
            return;
        }

        FilterHeaderItem header = (FilterHeaderItem) this.headerBean.getValue();
        String title = "#" + args.getName();
        header.title = title;
        super.onSelectModeChanged(selectMode);
    }

    @Override
    public final boolean isCompatMode() {
        // Compact mode is kept in options, so it is saved with them in onStop.
        return this.options.isCompactMode();
    }

    @Override
    public final void setCompatMode(boolean value) {
        this.options.setCompactMode(value);
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        IdNameBean args = this.idNameBean;
        if(args == null) {
            return null;
        }

        // Sends the tag id, its container id and the current sort field, direction, unread filter
        // and type-id string; the parsed response goes through consumeResult with the activity.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(TagApi.getTagFilterNotesFirstPage((TagApi) this.listApi.getValue(),args.getId(), args.getContainerId(), this.options.getSortBy(), this.options.getSort(), this.options.getFilterUnread(), this.options.filterTypeIdsToString())), this.getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int id, int pageSize) {
        IdNameBean args = this.idNameBean;
        if(args == null) {
            return null;
        }

        // Same query as the first page, plus the id and pageSize the base class passes in for the
        // next page.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((TagApi) this.listApi.getValue()).getTagFilterNotes(args.getId(), args.getContainerId(), id, pageSize, this.options.getSortBy(), this.options.getSort(), this.options.getFilterUnread(), this.options.filterTypeIdsToString())), this.getActivity());
    }

    @Override
    public final void setEmpty() {
        // After the base empty handling the data is cut down to just the header and the list stays
        // visible, so the header still shows above the empty state.
        super.setEmpty();
        FilterHeaderItem header = (FilterHeaderItem)this.headerBean.getValue();
        // Null only if the lazy initializer returned null; then the base empty state is left as
        // is.
        if(header == null) {
            return;
        }

        this.getData().clear();
        this.getData().add(header);
        this.getRv().setVisibility(View.VISIBLE);
        UiHelpers.refreshAdapter(this.getRv());
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new TagGroupHolder(view, new TagContentAction(this, 9));
    }

    public final void changeSort(SortBy order) {
        // Choosing the current sort field flips its direction with reverse(); choosing another
        // field starts it at Desc. Sorting by A and choosing B gives B descending, and choosing B
        // again gives Desc.reverse().
        if(this.options.getSortBy() == order) {
            this.options.setSort(this.options.getSort().reverse());
        } else {
            this.options.setSort(Sort.Desc);
        }

        this.options.setSortBy(order);
        // Any sort change reloads the list from its first page.
        this.fetchFirstPageData();
    }
}
