/*
 * Shows one container's detail page as a header item, built from the loaded ContainerDetailVO,
 * followed by a paged list fetched through ContainerService. The list holds notes, sub-containers
 * or tags, depending on the header's current tab. The base list fragment drives paging through
 * fetchFirstPageDataImpl and fetchNextPageDataImpl, which read detailVO and options and return
 * null while detailVO is missing. Options are taken from saved scope state, then caller-supplied
 * inputOptions, then the per-container ListParameterStore entry, then defaults. They are written
 * back on stop only when no inputOptions were given. @Subscribe handlers react to container
 * deletes, moves and new sub-containers by scheduling work on the attached fragment.
 */
package app.container.detail;

import app.api.ContainerService;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.ContainerDetailBinding;
import ui.binding.ImageViewBinding;
import app.binding.MultiPanelCardBinding;
import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;
import app.cover.ListParameterStore;
import app.coroutine.DeferredPlayerAction;
import app.export.ContainerInfo;
import app.export.ExportLauncher;
import app.export.ExportRequest;
import app.home.cardselect.CardTypeSelectFragment;
import app.home.image.AppServices;
import app.home.image.ThemeColors;
import app.home.image.MoveToContainerRequest;
import app.layout.ItemList;
import app.layout.PageSpec;
import app.note.edit.DispatchTask;
import app.notion.bind.NotionBindDialogFragment;
import app.annotation.list.ListUtils;
import app.tag.serializer.GroupType;
import app.ui.ServiceProvider;
import app.ui.container.ContainerPickerArgs;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.common.content.ContentTabType;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.list_option.ContainerDetailListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.utils.NlEvents;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import dataitems.BottomBarItem;
import dataitems.BottomState;
import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import androidx.core.graphics.Insets;
import app.export.ExportFormat;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import listeners.ClickListener;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Page state lives in the fields below. containerId stays empty until it is restored, and options
 * is null until onViewCreated assigns it, so nothing that reads options may run before then.
 */
public final class ContainerDetailFragment extends BaseContentListFragment2 {
    /**
     * Built on the first getLayoutStateBinding call, not at construction.
     */
    public final Lazy stateBindingLazy;
    public final Lazy repositoryLazy;
    public String containerId;
    /**
     * inputOptions are options handed in by the caller. options is the working copy that sorting,
     * compact mode and the fetches use and change.
     */
    public ContainerDetailListOptions inputOptions;
    public ContainerDetailListOptions options;
    public ContainerDetailVO detailVO;
    /**
     * Shared singleton; its load and save are keyed by containerId.
     */
    public final ListParameterStore storage = ListParameterStore.INSTANCE;
    public final Lazy selectContainerLazy;

    public ContainerDetailFragment() {
        super(ContainerDetailBindingInflater.INSTANCE);
        this.stateBindingLazy = kotlin.LazyKt.lazy(new ListActionCallback(this, 0));
        // The service is resolved once, on the first repository() call, and reused afterwards.
        this.repositoryLazy = kotlin.LazyKt.lazy(new ServiceProvider(19));
        this.containerId = "";
        this.selectContainerLazy = kotlin.LazyKt.lazy(new ListActionCallback(this, 15));
    }

    // Pins the tags, links each child to its parent and flattens the expanded groups into one list.
    public static ArrayList linkTagChildren(ArrayList list, ContainerDetailVO containerDetailVO) {
        // Both passes mutate the passed tags in place. Only the returned list holds the flattened
        // order.
        ArrayList arrayList = new ArrayList();
        int count = list.size();
        int index = 0;
        while (index < count) {
            ListTagVO listTagVO = (ListTagVO) list.get(index);
            index++;
            listTagVO.setGroupType(GroupType.Pin);
            if (listTagVO.getHasChildren()) {
                ArrayList<ListTagVO> children = listTagVO.getChildren();
                Intrinsics.checkNotNull(children);
                // size is the index of the last child. With three children at indices 0, 1 and 2,
                // only index 2 gets lastChild true.
                int size = children.size() - 1;
                ArrayList<ListTagVO> children2 = listTagVO.getChildren();
                Intrinsics.checkNotNull(children2);
                Iterator<ListTagVO> it2 = children2.iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    int i3 = i2 + 1;
                    ListTagVO listTagVO2 = it2.next();
                    listTagVO2.setParent(listTagVO);
                    listTagVO2.setLastChild(i2 == size);
                    // The child copies the parent's group type, which is always Pin here because
                    // the parent was set just above.
                    listTagVO2.setGroupType(listTagVO.getGroupType());
                    listTagVO2.setContainerId(containerDetailVO.getId());
                    i2 = i3;
                }
            }
        }
        // The second pass runs only after every tag is linked. Each tag is emitted, followed by
        // its children if it is expanded and has a non-null child list. Tags A (expanded, children
        // a1 and a2) and B (collapsed) give [A, a1, a2, B].
        Iterator it3 = list.iterator();
        Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
        while (it3.hasNext()) {
            Object next2 = it3.next();
            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
            ListTagVO listTagVO3 = (ListTagVO) next2;
            arrayList.add(listTagVO3);
            if (listTagVO3.isExpanded() && listTagVO3.getChildren() != null) {
                ArrayList<ListTagVO> children3 = listTagVO3.getChildren();
                Intrinsics.checkNotNull(children3);
                arrayList.addAll(children3);
            }
        }
        return arrayList;
    }

    @Override
    public final ArrayList createContextMenus(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "bean");
        boolean isMyContentList = isMyContentList();
        // The owner of the container gets the base menus. Other viewers get menus only for
        // ContainerItemVO entries and null for any other item.
        if (isMyContentList) {
            return super.createContextMenus(contentItem);
        }
        if (!(contentItem instanceof ContainerItemVO)) {
            return null;
        }
        // Every container item gets the expand-sub-content entry. SUPER_LINK items also get the
        // edit-link entry, inserted at index 0 so that it is listed first.
        ArrayList menus = CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(R.id.mi_show_pin, R.drawable.baseline_pin_16, R.string.list_expand_sub_content, 24)});
        if (Intrinsics.areEqual(((ContainerItemVO) contentItem).getSuperType(), "SUPER_LINK")) {
            menus.add(0, new PageSpec(R.id.mi_edit_link, R.drawable.outline_link_16, R.string.edit_web_link, 24));
        }
        // All entries go into a single ItemList group.
        return CollectionsKt.arrayListOf(new ItemList[]{new ItemList(menus)});
    }

    @Override
    public final ViewHolder createHeaderViewHolder(View view) {
        boolean isMyContentList = isMyContentList();
        return new ContainerDetailHolder(view, this, new ListActionCallback(this, 21));
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Nothing can be fetched until the header VO has loaded; returning null leaves paging with
        // no data.
        ContainerDetailVO containerDetailVO = this.detailVO;
        if (containerDetailVO == null) {
            return null;
        }
        if (currentTab() == ContentTabType.Index) {
            ContainerService repository = repository();
            String id2 = containerDetailVO.getId();
            // The tag filter is sent only when viewing one's own container. The type filter,
            // unread flag, sort and sortBy are always sent.
            String filterTagIdsToString = !isMyContentList() ? null : this.options.filterTagIdsToString();
            // The first page of notes is page 1 with 10 items. The subset and tag tabs below ask
            // for 30.
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(repository.listContainerNotes(id2, 1, 10, filterTagIdsToString, this.options.filterTypeIdsToString(), this.options.getFilterUnread(), this.options.getSort(), this.options.getSortBy())), getActivity());
        }
        if (currentTab() == ContentTabType.Subset) {
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(ContainerService.listContainerSubsetPaged(repository(), containerDetailVO.getId(), 1, 30)), getActivity());
        }
        if (currentTab() == ContentTabType.Tag) {
            // Each returned tag is stamped with this container's id before the tags are linked and
            // flattened.
            PagingDataVO pagingDataVO = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(repository().listContainerTags(containerDetailVO.getId(), 1, 30)), getActivity());
            if (pagingDataVO != null) {
                ArrayList list = pagingDataVO.getList();
                if (list != null) {
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        ((ListTagVO) item).setContainerId(containerDetailVO.getId());
                    }
                }
            }
            // When the response has a list, it is rebuilt around the flattened tags, keeping the
            // response's total, hasMore, page index and page size. A null response or list falls
            // through to null.
            if ((pagingDataVO != null ? pagingDataVO.getList() : null) != null) {
                ArrayList list2 = linkTagChildren(pagingDataVO.getList(), containerDetailVO);
                return new PagingDataVO<>(list2, pagingDataVO.getTotal(), pagingDataVO.getHasMore(), pagingDataVO.getPageIndex(), pagingDataVO.getPageSize());
            }
        }
        return null;
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
        // Mirrors the first-page fetch, but passes the requested page index i and page size i2
        // through unchanged to every tab's call.
        ContainerDetailVO containerDetailVO = this.detailVO;
        if (containerDetailVO == null) {
            return null;
        }
        if (currentTab() == ContentTabType.Index) {
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(repository().listContainerNotes(containerDetailVO.getId(), i, i2, !isMyContentList() ? null : this.options.filterTagIdsToString(), this.options.filterTypeIdsToString(), this.options.getFilterUnread(), this.options.getSort(), this.options.getSortBy())), getActivity());
        }
        if (currentTab() == ContentTabType.Subset) {
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(ContainerService.listContainerSubsetPaged(repository(), containerDetailVO.getId(), i, i2)), getActivity());
        }
        if (currentTab() == ContentTabType.Tag) {
            // Tags on later pages get the same container-id stamping and child flattening as on
            // the first page.
            PagingDataVO pagingDataVO = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(repository().listContainerTags(containerDetailVO.getId(), i, i2)), getActivity());
            if (pagingDataVO != null) {
                ArrayList list = pagingDataVO.getList();
                if (list != null) {
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        ((ListTagVO) item).setContainerId(containerDetailVO.getId());
                    }
                }
            }
            if ((pagingDataVO != null ? pagingDataVO.getList() : null) != null) {
                ArrayList list2 = linkTagChildren(pagingDataVO.getList(), containerDetailVO);
                return new PagingDataVO<>(list2, pagingDataVO.getTotal(), pagingDataVO.getHasMore(), pagingDataVO.getPageIndex(), pagingDataVO.getPageSize());
            }
        }
        return null;
    }

    @Override
    public final ContentItem getHeaderBean() {
        // The header row is the detail VO itself, so it is null before the first load.
        return this.detailVO;
    }

    @Override
    public final int getHeaderLayout() {
        return R.layout.header_container_detail;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        MultiPanelCardBinding multiPanelCardBinding = ((ContainerDetailBinding) getB()).bottomBar;
        Intrinsics.checkNotNullExpressionValue(multiPanelCardBinding, "layoutBottomSelectionBar");
        return multiPanelCardBinding;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        // The state binding is created by the lazy on its first access.
        return (CardItemBinding) this.stateBindingLazy.getValue();
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding actionBarBinding = ((ContainerDetailBinding) getB()).toolbar;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    @Override
    public final RecyclerView getRv() {
        RecyclerView recyclerView = (RecyclerView) ((ContainerDetailBinding) getB()).content.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        // Picker arguments are built once by the lazy and reused.
        return (ContainerPickerArgs) this.selectContainerLazy.getValue();
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((ContainerDetailBinding) getB()).content.swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl");
        return swipeRefreshLayout;
    }

    @Override
    public final boolean isCompatMode() {
        // Reads options, so it only works after onViewCreated has assigned them.
        return this.options.isCompactMode();
    }

    @Override
    public final boolean isMyContentList() {
        // Stays false until detailVO loads, which also turns off the tag filter and the owner's
        // context menus.
        ContainerDetailVO containerDetailVO = this.detailVO;
        if (containerDetailVO == null) {
            return false;
        }
        return containerDetailVO.getOneself();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Top padding is the status-bar dimension plus the top inset. Bottom padding is getDp(50),
        // rounded, plus the bottom inset, so list rows clear the system bars.
        getRv().setPadding(0, getResources().getDimensionPixelSize(R.dimen.status_bar_height) + insets.top, 0, DimenUtils.roundToInt(getDp(50)) + insets.bottom);
        super.onApplyWindowInsets(view, windowInsetsCompat);
        // The insets are returned as received, after the base class has also handled them.
        return windowInsetsCompat;
    }

    @Override
    public final void onDestroyView() {
        NotionBindDialogFragment notionBindDialogFragment = AppServices.dataStore;
        // Undoes the AppServices.listeners.add made in onViewCreated before the view goes away.
        AppServices.listeners.remove(this);
        super.onDestroyView();
    }

    @Subscribe
    public final void onEvent(NlEvents.ContainerDelete containerDelete) {
        boolean z;
        Intrinsics.checkNotNullParameter(containerDelete, "e");
        // A delete of this very container is ignored here. Otherwise the handler looks for the
        // deleted id among the listed ContainerInfoVO items.
        if (Intrinsics.areEqual(containerDelete.getContainerId(), this.containerId)) {
            return;
        }
        Iterator<ContentItem> it = getData().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ContentItem contentItem = (ContentItem) next;
            if ((contentItem instanceof ContainerInfoVO) && Intrinsics.areEqual(((ContainerInfoVO) contentItem).getId(), containerDelete.getContainerId())) {
                z = true;
                break;
            }
        }
        // The callback runs only if the deleted container was listed, and only while the fragment
        // is attached.
        if (z) {
            ResponseUtils.runIfAttached(this, new ListActionCallback(this, 1));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These key names match the suffixes that onViewCreated reads back from ScopeRegistry
        // under getScopeKey().
        saveState("containerId", this.containerId);
        safeSaveState("inputOptions", this.inputOptions);
        safeSaveState("options", this.options);
        safeSaveState("containerDetailVO", this.detailVO);
    }

    @Override
    public final void onStop() {
        // Options are persisted per containerId only when they were not supplied by the caller, so
        // caller options never overwrite the container's stored ones.
        if (this.inputOptions == null) {
            ContainerDetailListOptions containerDetailListOptions = this.options;
            String str = this.containerId;
            this.storage.getClass();
            ListParameterStore.save(containerDetailListOptions, str);
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean isFirstTimeCreate = isFirstTimeCreate(bundle);
        // On recreation, containerId (or "" if absent), inputOptions and detailVO are restored
        // before the base class's onViewCreated runs.
        if (!isFirstTimeCreate) {
            String containerIdKey = AppUtils.concatStrings(getScopeKey(), ":containerId");
            Object savedContainerId = ScopeRegistry.scopes.get(containerIdKey);
            String str = savedContainerId == null ? null : (String) savedContainerId;
            this.containerId = str == null ? "" : str;
            this.inputOptions = (ContainerDetailListOptions) ListUtils.getFromMap(getScopeKey(), ":inputOptions", ScopeRegistry.scopes);
            this.detailVO = (ContainerDetailVO) ListUtils.getFromMap(getScopeKey(), ":containerDetailVO", ScopeRegistry.scopes);
        }
        super.onViewCreated(view, bundle);
        // Resolution order is saved scope options, then inputOptions, then stored options for this
        // containerId, then a fresh default instance.
        String optionsKey = AppUtils.concatStrings(getScopeKey(), ":options");
        Object savedOptions = ScopeRegistry.scopes.get(optionsKey);
        ContainerDetailListOptions containerDetailListOptions = savedOptions == null ? null : (ContainerDetailListOptions) savedOptions;
        if (containerDetailListOptions == null) {
            containerDetailListOptions = this.inputOptions;
            if (containerDetailListOptions == null) {
                String str2 = this.containerId;
                this.storage.getClass();
                Object m = ListParameterStore.load(str2, ContainerDetailListOptions.class);
                // A stored value of any other type is discarded, so the defaults are used instead.
                if (!(m instanceof ContainerDetailListOptions)) {
                    m = null;
                }
                containerDetailListOptions = (ContainerDetailListOptions) m;
                if (containerDetailListOptions == null) {
                    containerDetailListOptions = new ContainerDetailListOptions();
                }
            } else {
                Intrinsics.checkNotNull(containerDetailListOptions);
            }
        }
        this.options = containerDetailListOptions;
        // On recreation, i counts the items before the first ContainerDetailVO. For data [header,
        // note, note], i is 0. If there is no header, i is -1 and nothing changes.
        if (!isFirstTimeCreate(bundle)) {
            ArrayList<ContentItem> data = getData();
            int size = data.size();
            int i = 0;
            int index = 0;
            while (true) {
                if (index >= size) {
                    i = -1;
                    break;
                }
                ContentItem item = data.get(index);
                index++;
                if (item instanceof ContainerDetailVO) {
                    break;
                } else {
                    i++;
                }
            }
            if (i > -1) {
                // A restored header row with no restored detailVO cannot be rebuilt, so the page
                // closes and setup stops.
                if (this.detailVO == null) {
                    ResponseUtils.closePage(this);
                    return;
                }
                ArrayList<ContentItem> data2 = getData();
                ContainerDetailVO containerDetailVO = this.detailVO;
                Intrinsics.checkNotNull(containerDetailVO);
                // Replaces the restored header row with the restored detailVO, so the list and the
                // field refer to the same object.
                data2.set(i, containerDetailVO);
            }
        }
        // The toolbar's third icon becomes settings; the fourth icon and the left row are hidden.
        ActionBarBinding actionBarBinding = ((ContainerDetailBinding) getB()).toolbar;
        actionBarBinding.iconThird.setImageResource(R.drawable.outline_settings);
        UiHelpers.hide(actionBarBinding.iconFourth);
        UiHelpers.setThrottledClickListener(actionBarBinding.iconThird, new MenuActionCallback(this, 2));
        UiHelpers.setThrottledClickListener(actionBarBinding.iconFirst, new MenuActionCallback(this, 4));
        UiHelpers.hide(actionBarBinding.leftRow);
        actionBarBinding.divider.setOnClickListener(new ClickListener(8, this));
        MultiPanelCardBinding multiPanelCardBinding = ((ContainerDetailBinding) getB()).bottomBar;
        MaterialCardView materialCardView = multiPanelCardBinding.cardView;
        ImageViewBinding imageViewBinding = multiPanelCardBinding.fourthPanel;
        ImageViewBinding imageViewBinding2 = multiPanelCardBinding.thirdPanel;
        ImageViewBinding imageViewBinding3 = multiPanelCardBinding.secondPanel;
        ImageViewBinding imageViewBinding4 = multiPanelCardBinding.firstPanel;
        // The bottom selection bar starts hidden. Panels one to four get their labels, icons and
        // throttled click handlers, and the fifth panel is hidden.
        UiHelpers.hide(materialCardView);
        ((TextView) imageViewBinding4.label).setText(R.string.img_menu_wrap_text);
        ((ImageView) imageViewBinding4.icon).setImageResource(R.drawable.outline_wrap_text_16);
        UiHelpers.setThrottledClickListener((ConstraintLayout) imageViewBinding4.root, new MenuActionCallback(this, 5));
        ((TextView) imageViewBinding3.label).setText(R.string.container_edit_btn);
        ((ImageView) imageViewBinding3.icon).setImageResource(R.drawable.outline_edit_16);
        UiHelpers.setThrottledClickListener((ConstraintLayout) imageViewBinding3.root, new MenuActionCallback(this, 6));
        ((TextView) imageViewBinding2.label).setText(R.string.container_pin_btn);
        ((ImageView) imageViewBinding2.icon).setImageResource(R.drawable.outline_pin_16);
        UiHelpers.setThrottledClickListener((ConstraintLayout) imageViewBinding2.root, new MenuActionCallback(this, 7));
        ((TextView) imageViewBinding.label).setText(ThemeColors.styledLabel());
        ((ImageView) imageViewBinding.icon).setImageResource(R.drawable.outline_more_16);
        UiHelpers.setThrottledClickListener((ConstraintLayout) imageViewBinding.root, new MenuActionCallback(this, 8));
        UiHelpers.hide((ConstraintLayout) multiPanelCardBinding.fifthPanel.container);
        // Registration here is paired with the removal in onDestroyView.
        AppServices.listeners.add(this);
        // The initial load runs in the background only on first creation; a recreated view keeps
        // its restored data.
        if (isFirstTimeCreate(bundle)) {
            ResponseUtils.runInBackground(new DispatchTask(this, 1, null));
        }
    }

    public final void addBottomMenuItems(DialogConfig dialogConfig) {
        ContainerDetailVO containerDetailVO = this.detailVO;
        // The menu is skipped when the header is not loaded or when neither export nor push is
        // enabled, so an empty menu is never shown.
        if (containerDetailVO == null || (!containerDetailVO.getShowExportBtn() && !containerDetailVO.getShowPushBtn())) {
            return;
        }
        DialogBuilder builder = dialogConfig.menuBuilder();
        if (containerDetailVO.getShowExportBtn()) {
            // The export and push entries are each added only when their own flag is set.
            DialogBuilder.addItem(builder, R.drawable.outline_export_16, R.string.text_export, false, new ContainerDetailAction(this, containerDetailVO, 0), 12);
        }
        if (containerDetailVO.getShowPushBtn()) {
            DialogBuilder.addItem(builder, R.drawable.outline_notion_dup_16, R.string.push_to_notion, false, new ContainerDetailAction(this, containerDetailVO, 1), 12);
        }
        builder.show();
    }

    public final void exportDocument(ContainerDetailVO containerDetailVO, ExportFormat exportFormat, String str) {
        // The current sort and sortBy values go into the export, so the exported document follows
        // the list's order.
        ContainerInfo containerInfo = new ContainerInfo(containerDetailVO.getId(), containerDetailVO.getCoverImg(), this.options.getSort().getValue(), this.options.getSortBy().getValue());
        // Mode is "print" only when str equals "print"; any other value, including null, gives
        // "default".
        boolean a = Intrinsics.areEqual(str, "print");
        ExportRequest exportRequest = new ExportRequest(containerInfo, exportFormat, a ? "print" : "default", containerDetailVO.getTitle(), 40);
        // Only a PDF export in print mode goes through launchWithTitle. Every other combination,
        // including print with another format, uses the plain launch.
        if (exportFormat == ExportFormat.Pdf && Intrinsics.areEqual(str, "print")) {
            ExportLauncher.launchWithTitle(this, exportRequest, containerDetailVO.getTitle(), 56);
        } else {
            ExportLauncher.launch(this, exportRequest);
        }
    }

    @Override
    public final void refresh() {
        // The refresh callback runs only while the fragment is attached.
        ResponseUtils.runIfAttached(this, new ListActionCallback(this, 2));
    }

    public final ContainerService repository() {
        return (ContainerService) this.repositoryLazy.getValue();
    }

    @Override
    public final void setCompatMode(boolean z) {
        // The change is stored in options, which onStop persists when there are no inputOptions.
        this.options.setCompactMode(z);
    }

    @Override
    public final void setEmpty() {
        // The list is rebuilt as the header (if loaded) plus the bottom item, which is marked
        // NoMoreData. The adapter is then refreshed so the header stays visible on an empty list.
        super.setEmpty();
        UiHelpers.show2(getRv());
        getData().clear();
        if (this.detailVO != null) {
            ArrayList<ContentItem> data = getData();
            ContainerDetailVO containerDetailVO = this.detailVO;
            Intrinsics.checkNotNull(containerDetailVO);
            data.add(containerDetailVO);
        }
        getData().add(getBottomBean());
        BottomBarItem bottomBean = getBottomBean();
        BottomState bottomState = BottomState.NoMoreData;
        bottomBean.loadState = bottomState;
        UiHelpers.refreshAdapter(getRv());
    }

    public final ContentTabType currentTab() {
        ContainerDetailVO containerDetailVO = this.detailVO;
        ContentTabType currentTab = containerDetailVO == null ? null : containerDetailVO.getCurrentTab();
        // Falls back to Index when no detailVO is loaded or it has no tab set.
        return currentTab == null ? ContentTabType.Index : currentTab;
    }

    public final void showCardTypeDialog() {
        ArrayList<CardType> cardTypes = this.options.getCardTypes();
        ListActionCallback listActionCallback = new ListActionCallback(this, 22);
        // The card-type picker is opened from the current options' card types.
        new CardTypeSelectFragment(cardTypes, listActionCallback).show(getParentFragmentManager(), "");
    }

    public final void changeSort(SortBy sortBy) {
        // Choosing the active field again flips its direction through Sort.reverse; choosing
        // another field starts at Desc. For example, sorting by X Desc and picking Y gives Y Desc.
        if (this.options.getSortBy() == sortBy) {
            this.options.setSort(this.options.getSort().reverse());
        } else {
            this.options.setSort(Sort.Desc);
        }
        this.options.setSortBy(sortBy);
        // The first page is reloaded so the list reflects the new order.
        fetchFirstPageData();
    }

    @Subscribe
    public final void onEvent(MoveToContainerRequest moveToContainerRequest) {
        Intrinsics.checkNotNullParameter(moveToContainerRequest, "e");
        // Only events naming another container are handled. i ends up as the index of the
        // ContainerItemVO whose id matches the event's containerId, or -1 if there is none.
        if (!Intrinsics.areEqual(this.containerId, moveToContainerRequest.containerId)) {
            ArrayList<ContentItem> data = getData();
            int size = data.size();
            int i = 0;
            int index = 0;
            while (true) {
                if (index >= size) {
                    i = -1;
                    break;
                }
                ContentItem next = data.get(index);
                index++;
                if ((next instanceof ContainerItemVO) && Intrinsics.areEqual(((ContainerItemVO) next).getId(), moveToContainerRequest.containerId)) {
                    break;
                }
                i++;
            }
            if (i < 0) {
                return;
            }
            // That index goes to the deferred action, which runs only while the fragment is
            // attached.
            ResponseUtils.runIfAttached(this, new DeferredPlayerAction(this, i, 7));
        }
    }

    @Subscribe
    public final void onEvent(NlEvents.SubContainerCreate subContainerCreate) {
        Intrinsics.checkNotNullParameter(subContainerCreate, "e");
        // A sub-container created under this container triggers a background reload aimed at the
        // Subset tab, whereas the initial load passes no tab.
        if (Intrinsics.areEqual(subContainerCreate.getParentId(), this.containerId)) {
            ContentTabType contentTabType = ContentTabType.Subset;
            ResponseUtils.runInBackground(new DispatchTask(this, 1, contentTabType));
        }
    }
}
