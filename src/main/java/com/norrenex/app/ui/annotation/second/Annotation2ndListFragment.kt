/*
 * Shows the annotation notes of one source item as a list, with a toolbar, a bottom selection bar,
 * pull-to-refresh, and menus for exporting, deleting and sending notes. Notes are loaded in the
 * background from listItemBean. Selection state lives on each SimpleTextNoteDetailVO in items, and
 * toggleSelectionMode and updateSelectionState keep the header, toolbar title and bars in step
 * with it. State is saved with safeSaveState and read back from ScopeRegistry.states under the
 * same keys prefixed by scopeKey. The fragment stays in NoteHandlerRegistry.handlers from
 * onViewCreated to onDestroyView, so edits made elsewhere can patch matching notes in place.
 */
package com.norrenex.app.ui.annotation.second

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.annotation.action.AnnotationListActions
import app.annotation.action.AnnotationListClickAction
import app.annotation.action.DeleteNoteAction
import app.annotation.action.ExportFormatAction
import app.annotation.action.SendToKindleAction
import app.tag.ui.DetailAdapter
import app.ui.ServiceProvider
import app.nav.BaseBindingFragment
import app.binding.ActionBarBinding
import app.binding.AnnotationListBinding
import app.binding.CardItemBinding
import app.binding.MultiPanelCardBinding
import app.reader.ActionClickListener3
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.R
import app.binding.panel.clickArea
import app.binding.panel.container
import app.binding.panel.icon
import app.binding.panel.label
import app.resources.reslib.R as ReslibR
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.home.data.SimpleTextNoteDetailVO
import com.norrenex.app.home.view.edit.INoteHandler
import com.norrenex.app.home.view.edit.TextNoteParams
import com.norrenex.app.model.annotation.AnnotationListItemBean
import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean
import dataitems.BottomBarItem as BottomBean
import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.model.list_option.sort.Sort
import com.norrenex.app.model.list_option.sort.SortBy
import com.norrenex.app.ui.common.content.TitleHeaderItem as TitleHeaderBean
import com.norrenex.app.utils.ext.delayMillis
import app.dialog.DialogConfig
import app.export.ExportLauncher
import app.export.ExportRequest
import app.export.SortedIdList
import app.export.ExportFormat
import app.ui.core.BottomItem
import kindle.KindlePushAction
import app.widget.WidgetActionTask
import app.home.image.NoteHandlerRegistry
import app.home.image.ThemeColors.styledLabel
import app.reader2.ReaderParams
import reader.ReaderFragment
import app.callbacks.CallbackAdapter as RefreshCallbackWrapper
import tasks.finishOrExit
import app.util.ResponseUtils.runInBackground
import throttle.setThrottledClickListener
import app.ui.ToastUtils
import helpers.ContentUtils
import kotlin.math.roundToInt

/**
 * Extends the binding base fragment and implements INoteHandler, so note-edit callbacks land in
 * onEditTextNoteSuccess while the fragment is registered.
 */
class Annotation2ndListFragment :
    BaseBindingFragment<AnnotationListBinding>(AnnotationListBinding::inflate),
    View.OnScrollChangeListener, INoteHandler {
    /**
     * This and the next three overrides give the base fragment the bottom bar, empty-state card,
     * toolbar and RecyclerView bindings from this screen's layout.
     */
    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding
        get() = b.layoutBottomSelectionBar

    override val layoutStateBinding: CardItemBinding
        get() = b.layoutEmpty

    override val layoutToolbarBinding: ActionBarBinding
        get() = b.layoutToolbar

    override val scrollableView: View
        get() = b.rv
    @JvmField
    var selectionMode = false
    @JvmField
    var listItemBean: AnnotationListItemBean? = null
    @JvmField
    var previewBean: NoteAnnotationPreviewBean? = null

    @JvmField
    val dataProvider = lazy(ServiceProvider(7))
    /**
     * A mixed list of note items, the title header and the bottom item. The same list is handed to
     * DetailAdapter, and every change here is followed by notifyDataSetChanged.
     */
    @JvmField
    val items = arrayListOf<BottomItem>()


    /**
     * On restore, this object replaces the header found in items, so later writes to its title and
     * count change what the list shows.
     */
    val headerBean = TitleHeaderBean(3)
    val bottomBean = BottomBean()
    /**
     * Set to false only when every note is selected, and reset to true on entering selection mode.
     */
    @JvmField
    var selectAllEnabled: Boolean = true
    @JvmField
    var sort: Sort = Sort.Desc
    /**
     * Sort and sortBy are passed by value into SortedIdList for every export from exportNotes.
     */
    @JvmField
    var sortBy: SortBy = SortBy.CreateTime



    /**
     * Decides which ids to export and in what format. With isAll or multi, it takes every note or
     * only the selected ones, and switches to Zip when there is more than one. Otherwise it
     * exports only detail. An empty id list shows a toast and stops before any export starts.
     */
    fun exportNotes(
        format: ExportFormat, isAll: Boolean, multi: Boolean,
        detail: SimpleTextNoteDetailVO?
    ) {
        // With isAll, notes are every note in items, whatever their selection state.
        val notes = if (isAll) items.filterIsInstance<SimpleTextNoteDetailVO>()
        else getSelectedNotes()
        var exportFormat: ExportFormat = format
        val ids: List<String>
        val requestedTitle: String?
        if (isAll || multi) {
            ids = notes.map { it.id }
            if (ids.isEmpty()) {
                ToastUtils.showPleaseSelect("导出的内容")
                return
            }
            // For example, 3 selected notes with format Markdown become Zip with no title, while a
            // single note keeps Markdown and its own title.
            if (notes.size > 1) {
                exportFormat = ExportFormat.Zip
            }
            // singleOrNull gives null for zero or several notes, so only a one-note export carries
            // a title.
            requestedTitle = notes.singleOrNull()?.title
        } else {
            ids = detail?.id?.let { listOf(it) } ?: emptyList()
            requestedTitle = detail?.title
        }
        // Covers the single-note path, where a null detail or null id leaves the id list empty.
        if (ids.isEmpty()) {
            ToastUtils.showPleaseSelect("导出的内容")
            return
        }
        ExportLauncher.launchMediaStoreExport(
            this, ExportRequest(
                ids = SortedIdList(sort.value, sortBy.value, ids),
                format = exportFormat, requestedTitle = requestedTitle
            )
        )

    }

    /**
     * 加载笔记数据
     *
     */
    fun loadNoteData() {
        val sourceBean = listItemBean
        if (sourceBean == null) {
            finishOrExit()
            return
        }
        // isLoading comes from the base class. It is set before the task starts, so a second call
        // while loading returns at once.
        if (isLoading) return
        isLoading = true
        setLoading()

        runInBackground(WidgetActionTask(this, 8, sourceBean))
    }

    /** The names that the Java list actions (app/annotation/action) and the widget task call. */
    fun isSelectionEmpty(): Boolean = hasNoSelection()
    fun showEmptySelectionTip() = vibrateWithToast()
    fun getDataProvider() = dataProvider
    fun getItems() = items
    fun getSort() = sort
    fun getSortBy() = sortBy
    fun setListItemBean(bean: AnnotationListItemBean?) {
        listItemBean = bean
    }
    fun setPreviewBean(bean: NoteAnnotationPreviewBean?) {
        previewBean = bean
    }

    /**
     * Also true when items holds no notes at all.
     */
    fun hasNoSelection(): Boolean =
        items.none { it is SimpleTextNoteDetailVO && it.isSelected }


    /**
     * The restore side reads "$scopeKey:" plus these same five keys, so renaming one here must be
     * matched in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        safeSaveState("data", items)
        safeSaveState("listItemBean", listItemBean)
        safeSaveState("bean", previewBean)
        safeSaveState("sort", sort)
        safeSaveState("sortBy", sortBy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isFirstTimeCreate = isFirstTimeCreate(savedInstanceState)
        if (!isFirstTimeCreate) {
            // A missing saved list becomes an empty list rather than a crash.
            items.clear()
            items.addAll(ScopeRegistry.states["$scopeKey:data"] as Collection<BottomItem>? ?: emptyList())
            //fix data
            val index = items.indexOfFirst { it is BottomBean }
            if (index > -1) {
                // The block in also reads items[index] before the assignment replaces it, so the
                // restored item's loadState and title are copied into this fragment's bottomBean,
                // which then takes its place.
                items[index] = bottomBean.also {
                    it.loadState = (items[index] as BottomBean).loadState
                    it.title = (items[index] as BottomBean).title
                }
            }
            //fix data
            val index2 = items.indexOfFirst { it is TitleHeaderBean }
            if (index2 > -1) {
                // Uses the same copy-then-replace pattern, so headerBean, the object later code
                // edits, is the one held in the list.
                items[index2] = headerBean.also {
                    it.title = (items[index2] as TitleHeaderBean).title
                    it.count = (items[index2] as TitleHeaderBean).count
                }
            }
            listItemBean = ScopeRegistry.states["$scopeKey:listItemBean"] as AnnotationListItemBean?
            previewBean = ScopeRegistry.states["$scopeKey:bean"] as NoteAnnotationPreviewBean?
            sort = ScopeRegistry.states["$scopeKey:sort"] as Sort? ?: Sort.Desc
            // Each value falls back to a fixed default when the registry has no entry.
            sortBy = ScopeRegistry.states["$scopeKey:sortBy"] as SortBy? ?: SortBy.UpdateTime
        }


        // 获取传入参数
        val sourceBean = listItemBean
        // Without a source there is nothing to show, so the screen closes before any views are
        // wired.
        if (sourceBean == null) {
            finishOrExit()
            return
        }

        headerBean.title = sourceBean.title
        // description and icon are the private extensions at the end of the file, which write
        // RecordInfo's label and position.
        emptyInfo.apply {
            description =
                getString(ReslibR.string.empty_annotation_of_note_tip_des)
            url = getString(ReslibR.string.empty_annotation_of_note_tip_url)
            icon = ReslibR.drawable.graphical_item_for_annotation
        }

        b.rv.adapter = DetailAdapter(
            items,
            AnnotationListClickAction(this, 4),
            AnnotationListClickAction(this, 11),
            AnnotationListActions(this, 9),
            AnnotationListClickAction(this, 12),
            AnnotationListActions(this, 0),
        )
        // Pull-to-refresh goes through a callback wrapper holding this fragment.
        b.refreshLayout.setOnRefreshListener(RefreshCallbackWrapper(24, this))
        //修改顶部工具栏
        b.layoutToolbar.apply {
            iconThird.setImageResource(R.drawable.anno_icon_tool_bar_page)
            iconFourth.setImageResource(R.drawable.anno_icon_tool_bar_menu)
            iconFourth.setThrottledClickListener(
                AnnotationListClickAction(this@Annotation2ndListFragment, 0)
            )
            iconThird.setThrottledClickListener(
                AnnotationListClickAction(this@Annotation2ndListFragment, 1)
            )
            iconFirst.setThrottledClickListener(
                AnnotationListClickAction(this@Annotation2ndListFragment, 2)
            )
            leftRow.visibility = View.GONE
            titleText.setThrottledClickListener(
                AnnotationListClickAction(this@Annotation2ndListFragment, 3)
            )
            subtitleText.setOnClickListener(
                ActionClickListener3(22, this@Annotation2ndListFragment)
            )
        }
        val bottomActionBar = b.layoutBottomSelectionBar
        val cardView = bottomActionBar.cardView
        val fifthPanel = bottomActionBar.fifthPanel
        val thirdPanel = bottomActionBar.thirdPanel
        val secondPanel = bottomActionBar.secondPanel
        val firstPanel = bottomActionBar.firstPanel
        val forthPanel = bottomActionBar.fourthPanel
        // The selection bar card starts hidden. Selection mode shows it through showSelectionBars.
        cardView.visibility = View.GONE
        firstPanel.label.setText(ReslibR.string.select_all)
        firstPanel.icon.setImageResource(R.drawable.anno_icon_tool_bar_all)
        firstPanel.clickArea.setThrottledClickListener(
            AnnotationListClickAction(this, 6)
        )
        secondPanel.label.setText(ReslibR.string.move_to_note)
        secondPanel.icon.setImageResource(R.drawable.home_icon_common_all_281)
        secondPanel.clickArea.setThrottledClickListener(
            AnnotationListClickAction(this, 8)
        )
        thirdPanel.label.setText(ReslibR.string.export)
        thirdPanel.icon.setImageResource(R.drawable.home_icon_common_export_108)
        thirdPanel.clickArea.setThrottledClickListener(
            AnnotationListClickAction(this, 9)
        )
        forthPanel.label.text = styledLabel()
        forthPanel.icon.setImageResource(R.drawable.home_icon_common_quote_106)
        forthPanel.clickArea.setThrottledClickListener(
            AnnotationListClickAction(this, 10)
        )
        forthPanel.container.visibility = View.VISIBLE
        // Only the fourth panel is visible of the optional panels; the fifth stays hidden.
        fifthPanel.container.visibility = View.GONE
        // Removed again in onDestroyView, so edit callbacks reach this fragment only while its
        // view exists.
        NoteHandlerRegistry.handlers.add(this)
        // A restored screen is not reloaded. It goes straight to the empty state if no notes were
        // restored.
        if (isFirstTimeCreate(savedInstanceState)) {
            // 首次加载数据
            loadNoteData()
        } else if (items.count { it is SimpleTextNoteDetailVO } == 0) setEmpty()
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The top padding is the status bar inset plus dimens_42, and the bottom padding adds 90
        // dp. For example, a bottom inset of 48 and getDp(90) of 270.0 give 318.
        b.rv.setPadding(
            0,
            systemBars.top + resources.getDimensionPixelSize(R.dimen.dimens_42),
            0,
            (systemBars.bottom + getDp(90).roundToInt())
        )
        // The base handling still runs, and the insets are returned unconsumed.
        super.onApplyWindowInsets(view, insets)
        return insets
    }


    /**
     * Keeps the notes' order in items.
     */
    fun getSelectedNotes(): List<SimpleTextNoteDetailVO> = items.filter {
        it is SimpleTextNoteDetailVO && it.isSelected
    }.map { it as SimpleTextNoteDetailVO }

    /**
     * 打开笔记详情
     */
    fun openNoteDetail(bean: SimpleTextNoteDetailVO) {
        previewBean?.let { pb ->
            val baseLink = pb.link
            if (!baseLink.isNullOrEmpty()) {
                val id = pb.id
                val position = bean.position
                val params = ReaderParams(id, pb.link, position, true)
                // 确保已附加到上下文
                requireContext()
                // A blank position yields an empty query. For example, id "a1" with no position
                // gives the base URL followed by "a1?".
                val query = if (position.isNullOrBlank()) "" else position
                val url = ContentUtils.getBaseUrl() + id + "?" + query
                val readerFragment = ReaderFragment()
                readerFragment.setup(params, url, false)
                HomeHelper.openFragment(readerFragment, true)
            }
        }


    }

    /**
     * An empty id list only shows a toast. Otherwise a progress toast appears first and the work
     * runs in the background.
     */
    fun exportNoteList(toArrayList: MutableList<String>) {
        if (toArrayList.isEmpty()) {
            ToastUtils.showPleaseSelect("导出的内容")
            return
        }
        ToastUtils.show(R.string.export_in_process, -1)

        runInBackground(SendToKindleAction(toArrayList, this))
    }

    /**
     * 显示导出格式菜单
     */
    fun showItemMenu(
        detail: SimpleTextNoteDetailVO?,
        hasTitle: Boolean,
        hasQuote: Boolean
    ) {
        // Adds five entries, each an ExportFormatAction with the same flags and detail and its own
        // index from 0 to 4. The dialog is shown in the parent fragment manager.
        val dialog = DialogConfig(5, false).menuBuilder()
        dialog.addItem(2131231159, 2131951869, false, ExportFormatAction(this, hasTitle, hasQuote, detail, 0))
        dialog.addItem(2131231157, 2131951867, false, ExportFormatAction(this, hasTitle, hasQuote, detail, 1))
        dialog.addItem(2131231156, 2131951866, false, ExportFormatAction(this, hasTitle, hasQuote, detail, 2))
        dialog.addItem(2131231158, 2131951868, false, ExportFormatAction(this, hasTitle, hasQuote, detail, 3))
        dialog.addItem(2131231154, 2131951865, false, ExportFormatAction(this, hasTitle, hasQuote, detail, 4))
        dialog.create().show(parentFragmentManager)
    }

    fun vibrateWithToast() {
        // When the fragment is detached, context is null and this call is skipped, but the toast
        // still shows.
        context?.delayMillis(100L)
        ToastUtils.show(2131952145, -1)
    }


    /**
     * 显示批量操作菜单
     */
    fun showBatchMenu(isSelection: Boolean, detail: SimpleTextNoteDetailVO?) {
        //如果isSelection 为true 导出内容为多选
        val notes = if (isSelection) {
            // In selection mode this exports the selected notes' ids. Otherwise it uses only
            // detail's id, or an empty list when detail or its id is null.
            getSelectedNotes().map { it.id }
        } else detail?.id?.let { listOf(it) } ?: emptyList()
        val dialog = DialogConfig(5, false).menuBuilder()
        dialog.addItem(2131231271, 2131952175, false, DeleteNoteAction(this, isSelection, detail))
        dialog.addItem(2131231270, 2131952173, false, KindlePushAction(this, notes, detail, 14))
        dialog.addItem(2131231269, 2131952172, false, SendToKindleAction(this, notes))
        dialog.create().show(parentFragmentManager)
    }

    /**
     * Leaving selection mode clears every note's isSelected. Entering it re-enables select-all,
     * shows the bars and recomputes the header.
     */
    fun toggleSelectionMode() {
        val wasSelecting = selectionMode
        selectionMode = !wasSelecting
        if (wasSelecting) {
            items.forEach {
                if (it is SimpleTextNoteDetailVO) it.isSelected = false
            }
        }
        // On entering selection mode, updateSelectionState overwrites this title at once, so it
        // lasts only after leaving.
        headerBean.title = previewBean?.title ?: getString(2131951670)
        b.rv.adapter?.notifyDataSetChanged()
        if (selectionMode) {
            selectAllEnabled = true
            showSelectionBars()
            updateSelectionState()
            HomeHelper.hideBottomBar(300L)
        } else {
            hideSelectionBars()
            HomeActivity.instance?.showBottomBar(300L)
        }
        context?.delayMillis(100L)
    }

    /**
     * Calls toggleSelectionMode to leave selection mode, hiding the bars when the list becomes
     * empty.
     */
    override fun setEmpty() {
        super.setEmpty()
        if (selectionMode) {
            toggleSelectionMode()
        }
    }

    fun updateSelectionState() {
        // For example, with 5 notes and 2 selected, the header shows the count 2 and select-all
        // stays enabled. With 5 of 5 selected, it is disabled. With no notes, 0 equals 0, so it is
        // disabled too.
        val selectedCount = items.count { it is SimpleTextNoteDetailVO && it.isSelected }
        headerBean.title = if (selectedCount == 0) {
            getString(2131952309)
        } else {
            "已选 $selectedCount 项"
        }
        val noteCount = items.count { it is SimpleTextNoteDetailVO }
        if (noteCount == selectedCount) {
            layoutToolbarBinding.titleText.setText(2131952397)
            selectAllEnabled = false
        } else {
            layoutToolbarBinding.titleText.setText(2131952307)
            selectAllEnabled = true
        }
        b.rv.adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Unregisters before the base tears down the view, so no edit callback touches a destroyed
        // binding.
        NoteHandlerRegistry.handlers.remove(this)

        super.onDestroyView()
    }

    override fun onEditTextNoteSuccess(
        params: TextNoteParams,
        data: ContainerItemVO,
        extras: List<IdeaBean>?
    ) {
        // The interface's default handling runs first. Then only the first note whose id matches
        // gets the new content and quote, and the loop returns right after one refresh.
        super<INoteHandler>.onEditTextNoteSuccess(params, data, extras)
        items.forEachIndexed { _, item ->
            if (item !is SimpleTextNoteDetailVO) return@forEachIndexed
            if (item.id != data.id){
                return@forEachIndexed
            }
            item.cardContent = data.cardContent
            item.quoteString = data.quoteString
            b.rv.adapter?.notifyDataSetChanged()
            return@onEditTextNoteSuccess
        }
    }

}

/** The empty state's text, under the name this screen sets it by. */
private var app.model.RecordInfo.description: String?
    get() = label
    set(value) {
        // The setter writes label, so description always reads back whatever label holds.
        label = value
    }

/** The empty state's picture, under the name this screen sets it by. */
private var app.model.RecordInfo.icon: Int
    get() = position
    set(value) {
        // The drawable id is stored in position and read back from it.
        position = value
    }
