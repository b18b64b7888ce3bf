/*
 * Shows a paged, selectable list of annotation rows with toolbar buttons, a bottom selection bar
 * and pop-up menus for single and batch actions. The items list is the one shared store: the
 * adapter, the load-more scroll listener and the selection helpers all read it. One reused title
 * header and one reused footer bean sit in that list beside the annotation rows. Loading goes
 * through refresh or loadMore, which set isLoading and hand the work to background actions, while
 * currentPage holds the cursor for the next page. Rows, page, compact flag and sort settings are
 * saved in onSaveInstanceState and read back from the scope registry in onViewCreated.
 */
package com.norrenex.app.ui.annotation.first

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.annotation.list.AnnotationExportAction
import app.annotation.list.AnnotationItemAction
import app.annotation.list.AnnotationListAdapter
import app.annotation.list.AnnotationListBinder
import app.annotation.list.AnnotationLoadAction
import app.annotation.list.AnnotationMenuAction
import app.annotation.list.AnnotationResultAction
import app.annotation.list.AnnotationClickListener as AnnotationToolbarAction
import app.annotation.list.KindleSendAction
import app.annotation.list.ListUtils
import com.norrenex.app.ui.common.content.LoadMoreScrollListener
import app.base.BackgroundTask
import app.binding.ActionBarBinding
import app.binding.AnnotationListBinding
import app.binding.CardItemBinding
import app.binding.MultiPanelCardBinding
import app.binding.panel.SelectionBarPanelBinding
import app.callbacks.CallbackAdapter
import app.dialog.DialogBuilder
import app.dialog.DialogConfig
import app.export.ExportLauncher
import app.export.ExportRequest
import app.export.SortedIdList
import app.home.image.AnnotationPreviewHolder
import app.home.image.AppServices
import app.home.image.NoteHandlerRegistry
import app.home.image.ThemeColors
import app.nav.BaseBindingFragment
import app.ui.ServiceProvider
import app.ui.ToastUtils
import app.ui.core.BottomItem
import app.ui.util.UiHelpers
import app.util.ResponseUtils
import app.widget.WidgetActionTask
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.R
import app.binding.panel.clickArea
import app.binding.panel.container
import app.binding.panel.icon
import app.binding.panel.label
import app.ui.core.R as CoreR
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.home.view.edit.INoteHandler
import com.norrenex.app.home.view.edit.TextNoteParams
import com.norrenex.app.model.annotation.AnnotationListItemBean
import dataitems.BottomBarItem as BottomBean
import dataitems.BottomState
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.list_option.sort.Sort
import com.norrenex.app.model.list_option.sort.SortBy
import com.norrenex.app.ui.common.content.TitleHeaderItem as TitleHeaderBean
import com.norrenex.app.utils.ext.delayContext
import org.greenrobot.eventbus.Subscribe as SubscribeOptions
import app.export.ExportFormat
import kotlin.math.roundToInt

/**
 * Registers itself as a note handler and as the shared annotation fragment in onViewCreated. The
 * handler entry is removed in onDestroy, and the shared reference is cleared earlier, in
 * onDestroyView.
 */
class Annotation1stListFragment : BaseBindingFragment<AnnotationListBinding>({ i, p, a -> AnnotationListBinder.INFLATER.invoke(i, p, a) as AnnotationListBinding }), View.OnScrollChangeListener, INoteHandler {
    var isCompactMode = false
    // While this is null, loadMore returns at once, so no further page can be requested.
    var currentPage: PagingDataVO<*>? = null
    val lazyValue = lazy(ServiceProvider(2))
    @JvmField
    val items: ArrayList<BottomItem?> = ArrayList<BottomItem?>()
    // titleHeader and bottomItem are the instances the fragment keeps changing. After a restore
    // they replace the restored copies in items, so later title and load-state changes reach the
    // rows on screen.
    val titleHeader = TitleHeaderBean(0)
    val bottomItem = BottomBean()

    /** The names that the Java list actions (app/annotation/list) use. */
    @JvmField val api = lazyValue
    @JvmField val header = titleHeader
    @JvmField val footer = bottomItem
    fun getItems() = items
    fun isSelectionEmpty(): Boolean = hasNoSelection()
    fun showSelectHint() = showFeedbackToast()
    fun exportAnnotation(format: ExportFormat, toggleSelection: Boolean, item: AnnotationListItemBean?) =
        exportItems(format, toggleSelection, item)

    /** Starts selection mode from one item's menu; the item is already marked selected. */
    fun enterSelectMode() {
        // If selection mode is already on, only the counts and labels are recomputed. Otherwise
        // toggling turns the mode on, which also recomputes them.
        if (isSelectionMode) updateSelectionState() else toggleSelectionMode()
    }
    var isSelectionMode = false
    /** The same flag as isSelectionMode, under the name the list rows read. */
    val selectionMode get() = isSelectionMode
    // Stays true while at least one row is unselected, so the toolbar offers select-all rather
    // than the all-items label.
    var showSelectAll = true
    @JvmField
    var sort: Sort = Sort.Desc
    @JvmField
    var sortBy: SortBy = SortBy.UpdateTime
    // Read and cleared in onResume, so each time it is set it causes one refresh.
    var refreshPending = false

    public override val scrollableView: View get() {
        return binding.rv
    }

    public override val layoutToolbarBinding: ActionBarBinding get() {
        return binding.layoutToolbar
    }

    public override val useEventBus: Boolean get() {
        return true
    }

    public override val layoutBottomSelectionBarBinding: MultiPanelCardBinding get() {
        return binding.layoutBottomSelectionBar
    }

    public override val layoutStateBinding: CardItemBinding get() {
        return binding.layoutEmpty
    }

    @SubscribeOptions
    fun onEvent(e: AnnotationPreviewHolder) {
        ResponseUtils.runIfAttached(this, WidgetActionTask(this, 4, e))
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding is the bottom_bar dimension plus the top system-bar inset, and bottom
        // padding is 50 dp rounded plus the bottom inset. For example, 56 px plus 24 px gives 80
        // px; at density 2.0, 100 px plus 48 px gives 148 px.
        binding.rv.setPadding(0, (resources.getDimensionPixelSize(R.dimen.bottom_bar) + bars.top),
            0, (getDp(50).roundToInt() + bars.bottom))
        super.onApplyWindowInsets(view, windowInsets)
        return windowInsets
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The restore path runs only when the fragment is not being created for the first time.
        // Items and page are read under scopeKey plus ":data" and ":currentPage", and the other
        // values come through ListUtils.getFromMap with matching suffixes.
        if (!this.isFirstTimeCreate(savedInstanceState)) {
            // Restore the list state saved in onSaveInstanceState
            this.items.clear()
            val data = ScopeRegistry.scopes[this.scopeKey + ":data"] as Collection<BottomItem?>?
            this.items.addAll((data ?: emptyList()))

            // indexOfFirst gives -1 when no footer was saved. In that case the fresh bottomItem is
            // not inserted, and only its fields stay unchanged.
            val bottomIndex = this.items.indexOfFirst { it is BottomBean }
            if (bottomIndex > -1) {
                val item = this.items[bottomIndex] as BottomBean
                bottomItem.loadState = item.loadState
                bottomItem.title = item.title
                this.items[bottomIndex] = bottomItem
            }

            val titleIndex = this.items.indexOfFirst { it is TitleHeaderBean }
            if (titleIndex > -1) {
                val item = this.items[titleIndex] as TitleHeaderBean
                titleHeader.title = item.title
                titleHeader.count = item.count
                this.items[titleIndex] = titleHeader
            }
            currentPage = ScopeRegistry.scopes[this.scopeKey + ":currentPage"] as PagingDataVO<*>?
            isCompactMode = (ListUtils.getFromMap(scopeKey, ":isCompactMode", ScopeRegistry.scopes) as Boolean? ?: false)
            sort = ListUtils.getFromMap(scopeKey, ":sort", ScopeRegistry.scopes) as Sort? ?: Sort.Desc
            sortBy = ListUtils.getFromMap(scopeKey, ":sortBy", ScopeRegistry.scopes) as SortBy? ?: SortBy.UpdateTime
        }
        // Runs on every creation, so a restored header title is always replaced by the plain
        // annotations label.
        titleHeader.title = this.getString(R.string.annotations)
        val emptyInfo = this.emptyInfo
        emptyInfo.label = this.getString(R.string.viewOfflineHelp)
        emptyInfo.url = this.getString(R.string.faqNoteOffline)
        emptyInfo.position = R.drawable.ic_offline_mode
        binding.rv.adapter = AnnotationListAdapter(items, this)
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager. The
        // scroll listener shares the same items list to decide when to load more.
        binding.rv.addOnScrollListener(LoadMoreScrollListener(items, binding.rv.layoutManager as LinearLayoutManager, AnnotationLoadAction(this, 5)))
        binding.refreshLayout.setOnRefreshListener(CallbackAdapter(23, this))
        val toolbar = binding.layoutToolbar
        val iconFirst = toolbar.iconFirst
        val iconSecond = toolbar.iconSecond
        iconFirst.setImageResource(2131231239)
        iconSecond.setImageResource(2131231240)
        UiHelpers.setThrottledClickListener(iconSecond, AnnotationMenuAction(this, 4))
        UiHelpers.setThrottledClickListener(iconFirst, AnnotationMenuAction(this, 5))
        UiHelpers.setThrottledClickListener(toolbar.btnStart, AnnotationMenuAction(this, 6))
        UiHelpers.hide(toolbar.btnEnd)
        UiHelpers.setThrottledClickListener(toolbar.titleText, AnnotationMenuAction(this, 7))
        toolbar.actionLeft.setOnClickListener(AnnotationToolbarAction(this, 0))
        toolbar.actionRight.setOnClickListener(AnnotationToolbarAction(this, 1))
        // The selection bar stays hidden until selection mode shows it. Only three of its five
        // panels are used, with action codes 0, 1 and 3.
        val selectionBar = binding.layoutBottomSelectionBar
        UiHelpers.hide(selectionBar.cardView)
        setupSelectionPanel(selectionBar.firstPanel, 0, CoreR.drawable.ic_root_copy, getText(CoreR.string.string_app_ui_core_annotation_copy))
        setupSelectionPanel(selectionBar.secondPanel, 1, CoreR.drawable.ic_root_export, getText(CoreR.string.string_app_ui_core_annotation_export))
        setupSelectionPanel(selectionBar.thirdPanel, 3, CoreR.drawable.ic_root_delete, ThemeColors.styledLabel())
        UiHelpers.hide(selectionBar.fourthPanel.root)
        UiHelpers.hide(selectionBar.fifthPanel.root)
        // A first creation loads from scratch. A restore only counts the annotation rows, and with
        // none it shows the empty state, which also leaves selection mode.
        if (this.isFirstTimeCreate(savedInstanceState)) {
            this.refresh()
        } else {
            var currentCount = 0
            for (i in this.items) {
                if (i is AnnotationListItemBean) currentCount++
            }
            if (currentCount == 0) this.setEmpty()
        }
        AppServices.annotationFragment = this
        NoteHandlerRegistry.handlers.add(this)
    }

    override fun onDestroy() {
        NoteHandlerRegistry.handlers.remove(this)
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Header and footer are saved along with the rows; onViewCreated later swaps them back for
        // the live instances.
        this.safeSaveState("data", this.items)
        this.safeSaveState("currentPage", this.currentPage)
        this.safeSaveState("isCompactMode", isCompactMode)
        this.safeSaveState("sort", sort)
        this.safeSaveState("sortBy", sortBy)
    }

    private fun setupSelectionPanel(panel: SelectionBarPanelBinding, actionCode: Int, @DrawableRes iconRes: Int, label: CharSequence) {
        val tvLabel: TextView = panel.label
        tvLabel.text = label
        panel.icon.setImageResource(iconRes)
        UiHelpers.setThrottledClickListener(panel.container, AnnotationMenuAction(this, actionCode))
    }

    fun updateSelectionState() {
        // With 5 rows and 2 selected, the header shows a count of 2, the toolbar shows selectAll
        // and showSelectAll becomes true. With all 5 selected it shows allItems and showSelectAll
        // becomes false. Zero rows with zero selected also counts as equal.
        val selectedCount = if (items.isEmpty()) 0 else items.count { (it as? AnnotationListItemBean)?.isSelected == true }
        titleHeader.title = if (selectedCount == 0) getString(R.string.selectTapRows) else
            "已选 $selectedCount 项"

        val itemCount = if (items.isEmpty()) 0 else items.filterIsInstance<AnnotationListItemBean>().count()

        if (itemCount == selectedCount) {
            layoutToolbarBinding
                .titleText
                ?.setText(R.string.allItems
                )
            showSelectAll = false
        } else {
            layoutToolbarBinding.titleText?.setText(R.string.selectAll)
            showSelectAll = true
        }

        UiHelpers.refreshAdapter(binding.rv)
    }

    fun toggleSelectionMode() {
        // Leaving the mode clears every row's isSelected, so the next entry into selection mode
        // starts with nothing selected.
        isSelectionMode = !isSelectionMode
        if (!isSelectionMode) {
            val it = items.iterator()
            while (it.hasNext()) {
                val item = it.next()
                val anno = (item as? AnnotationListItemBean) ?: continue
                anno.isSelected = false
            }
        }
        // Set before updateSelectionState, which replaces it with the selection text when the mode
        // is being turned on.
        titleHeader.title = this.getString(R.string.annotations)
        binding.rv.adapter?.notifyDataSetChanged()
        if (isSelectionMode) {
            showSelectAll = true
            showSelectionBars()
            updateSelectionState()
            // The navigation bar hides on entry and comes back with a 300 ms animation on exit,
            // mirroring the bottom selection bar.
            HomeHelper.hideNavbar(300L)
        } else {
            hideSelectionBars()
            HomeActivity.instance?.showWithAnimation(300L)
        }
        context?.let { delayContext(it, 100L) }
    }

    /** Turns batch selection on or off (the toolbar's select action). */
    fun toggleBatchSelect() = toggleSelectionMode()

    fun refresh() {
        // Guards against overlapping loads. Another refresh or loadMore can start only after
        // isLoading is cleared again.
        if (isLoading) return
        isLoading = true
        this.setLoading()
        ResponseUtils.runInBackground(AnnotationLoadAction(this, 0))
    }

    fun loadMore() {
        if (currentPage == null || this.isLoading) return
        isLoading = true
        bottomItem.loadState = BottomState.Loading
        // Assumes the footer is the last entry, so only that row redraws with the loading state.
        binding.rv.adapter?.notifyItemChanged(items.size - 1)
        // The non-null page is captured here and passed to the background action as the cursor for
        // the next request.
        val finalPage = currentPage!!

        ResponseUtils.runInBackground(AnnotationResultAction(this, finalPage, 0))
    }

    override fun setEmpty() {
        super.setEmpty()
        // With no rows left nothing can be selected, so selection mode is switched off together
        // with showing the empty state.
        if (isSelectionMode) {
            toggleSelectionMode()
        }
    }

    fun hasNoSelection(): Boolean {
        val hasSelectedOrNot = this.items.any { item -> (item as? AnnotationListItemBean)?.isSelected == true }
        return !hasSelectedOrNot
    }

    fun selectedBeans(): ArrayList<AnnotationListItemBean> {
        // Keeps list order and returns a new ArrayList, so callers can change it without affecting
        // items.
        return this.items.filter { it is AnnotationListItemBean && it.isSelected }
            .mapTo(ArrayList<AnnotationListItemBean>()) { it as AnnotationListItemBean }
    }

    fun removeItem(item: AnnotationListItemBean) {
        // Removes the first equal entry. When no annotation row remains, the empty state replaces
        // a plain redraw.
        this.items.remove(item)
        if (items.any { it is AnnotationListItemBean }) {
            UiHelpers.refreshAdapter(binding.rv)
        } else setEmpty()
    }

    fun showItemMenu(bean: AnnotationListItemBean) {
        val data = DialogConfig(5, false).build()
        DialogBuilder.addOption(data, CoreR.drawable.ic_menu_rename_dialog,
            CoreR.string.string_app_ui_core_annotation_fileRename, false, AnnotationItemAction(this, bean, 0))
        DialogBuilder.addOption(data, CoreR.drawable.ic_root_copy,
            CoreR.string.string_app_ui_core_annotation_copy, false, AnnotationItemAction(this, bean, 1))
        DialogBuilder.addOption(data, CoreR.drawable.ic_root_export,
            CoreR.string.string_app_ui_core_annotation_export, false, AnnotationItemAction(this, bean, 2))
        DialogBuilder.addPlainOption(data, CoreR.drawable.ic_root_delete,
            dataui.R.string.delete, AnnotationItemAction(this, bean, 3))
        data.create().show(parentFragmentManager)
    }

    fun showExportMenu(toggleSelection: Boolean, item: AnnotationListItemBean?) {
        // In batch mode the ids come from the selected rows; otherwise the single item's id is
        // used, and a null item gives an empty list.
        val arrayList = if (toggleSelection) selectedBeans().map { b -> b.id } else item?.let { listOf<String>(it.id) } ?: emptyList()
        val data = DialogConfig(5, false).build()
        DialogBuilder.addOption(data, CoreR.drawable.ic_root_book,
            CoreR.string.string_app_ui_core_exportMenu_pdf, false, AnnotationExportAction(this, toggleSelection, item, 0))
        // TXT export and Kindle sending receive the precomputed ids, while the PDF option gets the
        // selection flag and item and resolves them itself.
        DialogBuilder.addOption(data, 2131231270,
            CoreR.string.string_app_ui_core_exportMenu_txt, false, BackgroundTask(this, arrayList, item, 13))
        DialogBuilder.addOption(data, CoreR.drawable.ic_root_laptop,
            CoreR.string.string_app_ui_core_exportMenu_kindleTitle, false, KindleSendAction(this, arrayList))
        data.create().show(parentFragmentManager)
    }

    fun showMoreMenu(toggleSelection: Boolean, book: AnnotationListItemBean?) {
        val options = DialogConfig(5, false).build()
        DialogBuilder.addOption(options, 2131231159,
            CoreR.string.string_app_ui_core_menu_share, false, AnnotationExportAction(this, toggleSelection, book, 1))
        DialogBuilder.addOption(options, CoreR.drawable.ic_root_star,
            CoreR.string.string_app_ui_core_menu_favorite, false, AnnotationExportAction(this, toggleSelection, book, 2))
        DialogBuilder.addOption(options, CoreR.drawable.ic_root_folder,
            CoreR.string.string_app_ui_core_menu_categories, false, AnnotationExportAction(this, toggleSelection, book, 3))
        DialogBuilder.addOption(options, CoreR.drawable.ic_menu_book,
            CoreR.string.string_app_ui_core_menu_info, false, AnnotationExportAction(this, toggleSelection, book, 4))
        DialogBuilder.addOption(options, CoreR.drawable.ic_root_cloud,
            CoreR.string.string_app_ui_core_menu_upload, false, AnnotationExportAction(this, toggleSelection, book, 5))
        options.create().show(parentFragmentManager)
    }

    fun exportList(ids: List<String>) {
        // An empty id list only shows an info toast, and nothing is sent.
        if (ids.isEmpty()) {
            ToastUtils.showInfoToast("导出的内容")
            return
        }
        ToastUtils.showResourceToast(R.string.appExportSentToKindle, -1)
        ResponseUtils.runInBackground(KindleSendAction(ids, this))
    }

    fun showFeedbackToast() {
        context?.let { delayContext(it, 100L) }
        ToastUtils.showResourceToast(2131952145, -1)
    }

    fun exportItems(format: ExportFormat, toggleSelection: Boolean, item: AnnotationListItemBean?) {
        val beans = selectedBeans()
        var fmt = format
        val idList: List<String>
        val filePrefix: String?
        if (toggleSelection) {
            val rawIds = beans.map { b -> b.id }
            idList = rawIds
            filePrefix = if (beans.size == 1) beans.get(0).title else null
            if (beans.size > 1) fmt = ExportFormat.Zip
        } else {
            idList = item?.let { listOf<String>(it.id) } ?: emptyList()
            filePrefix = item?.title
        }
        // Covers a batch with nothing selected and a single export with a null item.
        if (idList.isEmpty()) {
            ToastUtils.showInfoToast("导出的内容")
            return
        }
        // The export carries the list's current sort and sortBy values together with the ids.
        val unwrappedExport =
            SortedIdList(sort.value, sortBy.value, idList)
        val foldersToSend =
            ExportRequest(unwrappedExport, fmt, null, filePrefix)
        ExportLauncher.launchMediaStoreExport(this, foldersToSend)
    }

    override fun onCreateTextNoteSuccess(params: TextNoteParams) {
        super<INoteHandler>.onCreateTextNoteSuccess(params)
        // Reloads the list after a text note is created; if a load is already running, the refresh
        // guard skips it.
        refresh()
    }

    override fun onDestroyView() {
        AppServices.annotationFragment = null
        super.onDestroyView()
    }

    public override fun onResume() {
        super.onResume()
        // The flag is cleared before calling refresh, so a refresh that is skipped because a load
        // is running is not retried on the next resume.
        if (refreshPending) {
            refreshPending = false
            refresh()
        }
    }
}
