/*
 * Runs a paged, pull-to-refresh list of notes, links and tag rows, with a context menu and actions
 * for each card, while polling cards that are still processing. The shared `data` list holds an
 * optional `headerBean` first, then the page rows, then `bottomBean` last. `refreshPageData`
 * rebuilds that layout and `appendPageData` extends it, using `currentPage` as the cursor.
 * `isLoading` is set before each fetch and cleared by those two methods, so only one load runs at
 * a time. Rows and `currentPage` are restored in `onCreate`, and polling runs from `onViewCreated`
 * until `onDestroyView`.
 */
package com.norrenex.app.ui.common.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.api.NoteService
import app.base.ActionRunnable
import app.base.AppContext
import app.base.BackgroundTask
import app.callbacks.CallbackAdapter
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.home.view.edit.INoteHandler
import com.norrenex.app.home.view.edit.TextNoteParams
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.model.share.ShareScene
import com.norrenex.app.model.tag.ListTagVO
import com.norrenex.app.utils.NlEvents
import com.norrenex.app.utils.ext.vibrate as delayMillis
import dataitems.BottomBarItem
import dataitems.BottomState
import app.dialog.AuthDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.export.ExportLauncher
import app.export.ExportRequest
import app.export.NoteIdList
import app.export.ExportFormat
import app.nav.BaseBindingFragment
import app.layout.ItemList
import app.layout.PageSpec
import app.dialog.DialogConfig
import app.dialog.DialogBuilder
import app.net.ApiHolder
import app.note.edit.TextNoteFragment
import notehandler.ContentChangeEvent
import notehandler.ContentListRefresh
import app.home.image.NoteHandlerRegistry
import notehandler.TagListUpdate
import app.note.ui.EditNoteInfoFragment
import app.ui.util.UiHelpers.Companion.refreshAdapter
import app.notetag.TagPickerLauncher
import app.ui.ToastUtils
import app.util.Navigator
import app.util.ResponseUtils
import helpers.ContentUtils

abstract class BaseContentListFragment<VB : ViewBinding>(
    inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(inflateBinding), ContentOptions, INoteHandler {
    companion object {
        /**
         * The quiet reload that fetchDataFromApi runs off the main thread: the first page is
         * fetched and handed to refreshPageData on the main thread, with no loading state shown.
         */
        @JvmStatic
        fun refreshList(fragment: BaseContentListFragment<*>) {
            // The first page is fetched on the calling thread, so callers must already be off the
            // main thread; only the result handling is posted to the UI.
            val page = fragment.fetchFirstPageDataImpl()
            ResponseUtils.runOnUi(fragment, PageLoadAction(fragment, page, 2))
        }

        /** A next page has come: it is appended below the rows. */
        @JvmStatic
        fun onNextPageLoaded(fragment: BaseContentListFragment<*>, page: PagingDataVO<out ContentItem>?) {
            // Static entry points so that loader actions can deliver pages without touching the
            // fragment's members directly.
            fragment.appendPageData(page)
        }

        /** A first page has come: it replaces the rows. */
        @JvmStatic
        fun onFirstPageLoaded(fragment: BaseContentListFragment<*>, page: PagingDataVO<out ContentItem>?) {
            fragment.refreshPageData(page)
        }
    }

    /**
     * Set in onViewCreated, so it must not be touched before the view exists; fetchNextPage and
     * appendPageData use it directly.
     */
    lateinit var adapter: ContentAdapter
    /**
     * The last page that loaded successfully. It stays null until a first page arrives, and
     * fetchNextPage does nothing while it is null, so paging only starts after a good refresh.
     */
    var currentPage: PagingDataVO<out ContentItem>? = null
    /**
     * Bound to the main looper: the polling runnable and pollingTask's row updates are posted
     * here, so they change `data` on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private lateinit var pollingRunnable: Runnable
    /**
     * Milliseconds between polls. The runnable reads it each time it reschedules, so a new value
     * takes effect from the next cycle.
     */
    var pollingInterval: Long = 3000
    /**
     * A copy of `data` taken on the main thread for pollingTask to read in the background. It is
     * volatile so the worker sees the newest copy without sharing the live list.
     */
    @Volatile private var pollingSnapshot: List<ContentItem> = emptyList()
    val data: ArrayList<ContentItem> = ArrayList<ContentItem>()
    /**
     * A single footer row that is kept for the fragment's lifetime and re-added after every page.
     * Its loadState is changed in place and its row is then notified, so the instance in `data`
     * must be this one (onCreate swaps a restored copy for it).
     */
    val bottomBean: BottomBarItem = BottomBarItem()
    // Compact rows. Lists that keep the mode in their saved list options override both accessors.
    private var compatMode: Boolean = false
    override fun isCompatMode(): Boolean = compatMode
    open fun setCompatMode(value: Boolean) {
        compatMode = value
    }

    /**
     * Open so that subclasses can keep the grouping choice in their own storage.
     */
    open var isGroupMode: Boolean = false

    /**
     * The JVM getter is renamed so it does not clash with the `isSelectMode()` override below,
     * which reads this property.
     */
    @get:JvmName("selectModeValue") var isSelectMode: Boolean = false
    override fun isSelectMode(): Boolean = isSelectMode
    /**
     * These three hooks default to true, and subclasses override them to keep the row in place
     * after the matching action.
     */
    open fun getRemoveItemAfterAddCollection(): Boolean {
        return true
    }

    open fun getRemoveItemAfterUnarchive(): Boolean {
        return true
    }

    open fun getRemoveItemAfterArchive(): Boolean {
        return true
    }

    /**
     * 是否是我的内容列表
     */
    open val isMyContentList: Boolean
        get() = true

    /**
     * Both fetches run on a background thread and return null on failure. refreshPageData and
     * appendPageData read null as an error and an empty list as no data.
     */
    abstract fun fetchFirstPageDataImpl(): PagingDataVO<out ContentItem>?
    abstract fun fetchNextPageDataImpl(offset: Int, n: Int): PagingDataVO<out ContentItem>?
    abstract val srl: SwipeRefreshLayout?

    abstract val rv: RecyclerView

    /**
     * When non-null it becomes the first row on each refresh, ahead of the page items.
     */
    abstract val headerBean: ContentItem?

    abstract fun onSelectModeChanged(selectMode: Boolean)
    /**
     * Builds one dialog section for each non-empty ItemList. Enabled entries are added as
     * highlighted items with action mode 0, and disabled ones as plain items with mode 1. The
     * dialog is shown once, after every section is built, and nothing opens for a non-container
     * row or an empty menu.
     */
    override fun showContextMenu(bean: ContentItem) {
        if (bean !is ContainerItemVO) {
            return
        }
        val bean1 = bean
        val dialog = DialogConfig(5, false)
        val menus: ArrayList<ItemList>? = createContextMenus(bean1)
        if (menus == null || menus.isEmpty()) {
            return
        }
        for (itemList in menus) {
            val items = itemList.items
            if (items.isEmpty()) {
                continue
            }
            val dialogBuilder: DialogBuilder = dialog.addSection()
            for (item in items) {
                // Menu entries are expected to be PageSpec; any other type in an ItemList fails
                // this cast.
                val spec: PageSpec = item as PageSpec
                if (spec.enabled) {
                    DialogBuilder.addHighlightItem(
                        dialogBuilder, spec.rows, spec.gap,
                        ContextMenuAction(
                            this,
                            spec,
                            bean,
                            0
                        ), 8
                    )
                } else {
                    DialogBuilder.addItem(
                        dialogBuilder,
                        spec.rows,
                        spec.gap,
                        true,
                        ContextMenuAction(this, spec, bean, 1),
                        8
                    )
                }
            }

            // Each section is built before the next one is started.
            dialogBuilder.build()
        }
        dialog.show(parentFragmentManager)
    }

    /**
     * Picks the menu by ownership and type. Only an explicit `oneself == false` counts as someone
     * else's card, which gets the favorite toggle plus one more entry for SUPER_LINK. Own
     * SUPER_LINK and SUPER_RICH_TEXT cards get three sections each, and every other own card gets
     * one flat section. The first number of each PageSpec is the id that onContextMenuItemClick
     * dispatches on.
     */
    open fun createContextMenus(bean: ContentItem): ArrayList<ItemList>? {
        if (bean !is ContainerItemVO) {
            return null
        }
        // The favorite and archived flags choose which icon and label pair is shown, so the same
        // slot acts as a toggle.
        if (bean.oneself == false) {
            // 别人的
            val collectItem = PageSpec(
                2131361851,
                if (bean.favorite) 2131231041 else 2131231040,
                if (bean.favorite) 2131951875 else 2131951879
            )

            val list = arrayListOf(collectItem)
            if (bean.superType == "SUPER_LINK") {
                list.add(
                    PageSpec(2131361874, 2131231065, 2131952158)
                )
            }
            return arrayListOf(
                ItemList(list)
            )
        }
        // 自己的
        if (bean.superType == "SUPER_LINK") {
            return arrayListOf(
                ItemList(
                    arrayListOf(
                        PageSpec(2131361877, 2131231056, 2131951661),
                        PageSpec(2131361850, 2131231039, 2131952407),
                        PageSpec(2131361873, 2131231309, 2131952310)
                    )
                ),
                ItemList(
                    arrayListOf(
                        PageSpec(2131361874, 2131231065, 2131952158),
                        PageSpec(2131361855, 2131231043, 2131952223),
                        PageSpec(2131361853, 2131231043, 2131951750),
                        PageSpec(2131361861, 2131231048, 2131951864),
                        PageSpec(2131361869, 2131231059, 2131952170)
                    )
                ),
                ItemList(
                    arrayListOf(
                        PageSpec(
                            2131361851,
                            if (bean.favorite) 2131231041 else 2131231040,
                            if (bean.favorite) 2131951875 else 2131951879
                        ),
                        PageSpec(2131361860, 2131231051, 2131952230),
                        PageSpec(2131361848, 2131231066, 2131952179),
                        if (bean.archived) PageSpec(2131361878, 2131231069, 2131952398)
                        else PageSpec(2131361849, 2131231037, 2131952217),
                        PageSpec(2131361867, 2131231055, 2131952064),
                        PageSpec(2131361856, 2131231046, 2131951775, 0)
                    )
                )
            )
        }
        if (bean.superType == "SUPER_RICH_TEXT") {
            return arrayListOf(
                ItemList(
                    arrayListOf(
                        PageSpec(2131361877, 2131231056, 2131951661),
                        PageSpec(2131361873, 2131231309, 2131952310)
                    )
                ),
                ItemList(
                    arrayListOf(
                        PageSpec(2131361874, 2131231065, 2131952158),
                        PageSpec(2131361854, 2131231043, 2131951745),
                        PageSpec(2131361861, 2131231048, 2131951864),
                        PageSpec(2131361869, 2131231059, 2131952170)
                    )
                ),
                ItemList(
                    arrayListOf(
                        PageSpec(
                            2131361851,
                            if (bean.favorite) 2131231041 else 2131231040,
                            if (bean.favorite) 2131951875 else 2131951879
                        ),
                        PageSpec(2131361848, 2131231066, 2131952179),

                        if (bean.archived) PageSpec(2131361878, 2131231069, 2131952398)
                        else PageSpec(2131361849, 2131231037, 2131952217),

                        PageSpec(2131361867, 2131231055, 2131952064),
                        PageSpec(2131361856, 2131231046, 2131951775, 0)
                    )
                )
            )
        }
        return arrayListOf(
            ItemList(
                arrayListOf(
                    PageSpec(
                        2131361851,
                        if (bean.favorite) 2131231041 else 2131231040,
                        if (bean.favorite) 2131951875 else 2131951879
                    ),
                    PageSpec(2131361848, 2131231066, 2131952179),
                    PageSpec(2131361877, 2131231056, 2131951661),
                    PageSpec(2131361867, 2131231055, 2131952065),
                    PageSpec(2131361860, 2131231051, 2131952230),
                    PageSpec(2131361861, 2131231048, 2131951864),
                    PageSpec(2131361869, 2131231059, 2131952170),
                    PageSpec(2131361873, 2131231309, 2131952310),
                    if (bean.archived) PageSpec(2131361878, 2131231069, 2131952398)
                    else PageSpec(2131361849, 2131231037, 2131952217),
                    PageSpec(2131361856, 2131231046, 2131951775, 0)
                )
            )
        )
    }

    /**
     * Maps a menu id to its handler. Ids with no branch are ignored, as are rows that are not
     * ContainerItemVO.
     */
    open fun onContextMenuItemClick(itemId: Int, bean: ContentItem) {
        if (bean !is ContainerItemVO) {
            return
        }
        val bean1 = bean
        when (itemId) {
            2131361848 -> onAddTag2ContentClick(bean1)
            2131361849 -> onArchiveContentClick(bean1)
            2131361850 -> onViewViaBrowserClick(bean1)
            2131361851 -> onCollectToClick(bean1)
            2131361853 -> onCopyInfoClick(bean1)
            2131361854 -> onCopyExportClick(bean1)
            2131361855 -> onCopyOriginLinkClick(bean1)
            2131361856 -> onDeleteContentClick(bean1)
            2131361860 -> onEditContentInfoClick(bean1)
            2131361861 -> onExportClick(bean1)
            2131361869 -> onPushToClick(bean1)
            2131361874 -> onShareClick(bean1)
            // Opens a text note tied to this card. Link notes also pass description and cover so
            // the editor can show the link's preview.
            2131361877 -> {
                val params = if (bean1.isLinkNote()) {
                    TextNoteParams.createForLink(
                        bean1.id,
                        bean1.title,
                        bean1.description,
                        bean1.coverImg
                    )
                } else {
                    TextNoteParams.createForAnotherNote(bean1.id, bean1.title)
                }
                val textNoteFragment = TextNoteFragment()
                textNoteFragment.params = params
                textNoteFragment.show(
                    requireActivity().supportFragmentManager,
                    javaClass.simpleName
                )
            }

            2131361878 -> onUnArchiveContentClick(bean1)
        }
    }

    /**
     * Expanding inserts the tag's children right below the tapped row, and collapsing removes them
     * by equality. For example, a parent at position 3 with two children puts them at 4 and 5. A
     * parent must have non-null children, or the `!!` throws. The whole adapter is then refreshed,
     * since several rows move.
     */
    override fun onExpandClick(holder: TagTreeHolder) {
        val tag: ListTagVO = holder.getTag()
        if (!tag.isParent()) {
            return
        }
        if (!tag.isExpanded) {
            tag.isExpanded = true
            // bindingAdapterPosition is the row's current index in `data`, which holds because the
            // adapter is built over this same list.
            data.addAll(holder.bindingAdapterPosition + 1, tag.children!!)
        } else {
            tag.isExpanded = false
            data.removeAll(tag.children!!)
        }
        refreshAdapter(rv)
    }

    override fun onTagClick(bean: ListTagVO) {
        // Nothing happens if the fragment is detached.
        val ctx = context ?: return
        Navigator.openTagContent(ctx, bean.id, bean.name, bean.containerId)
    }

    fun onCollectToClick(bean: ContainerItemVO) {
        // Runs in the background with the flipped flag, so a favorite card is unfavorited and the
        // other way round.
        ResponseUtils.runInBackground(ItemStateAction(bean, !bean.favorite, this))
    }

    fun onShareClick(bean: ContainerItemVO) {
        val shareScene: ShareScene
        shareScene = if (bean.superType == "SUPER_LINK") {
            ShareScene.Article
        } else {
            ShareScene.Default
        }

        // A blank cover counts as no cover. A relative path gets the production or test API host
        // put in front of it, and an absolute http or https address is passed through unchanged.
        var coverImg: String? = bean.coverImg

        if (coverImg != null && coverImg.isBlank()) {
            coverImg = null
        }
        var path = if (coverImg != null) {
            coverImg
        } else null
        if (coverImg != null) {
            if (!coverImg.startsWith(
                    "http://",
                    false
                ) && !coverImg.startsWith("https://", false)
            ) {
                path =
                    (if (AppContext.isProductEnv()) "https://api.notes-prod.example/" else "https://api.notes-test.example/") + coverImg
            }
        }

        // Blank tag names are dropped and the rest are joined with single spaces. For example,
        // "a", " ", "b" gives "a b", and if nothing remains `tags` stays null.
        var tags: String? = null
        val tagList = bean.tagList
        if (tagList != null) {
            val result = ArrayList<String>()
            for (i in tagList) {
                val name: String = i.name
                if (!name.isBlank()) {
                    result.add(name)
                }
            }
            tags = result.joinToString(" ") { it }
            if (tags.isNullOrBlank()) {
                tags = null
            }
        }

        // trimEnd removes every trailing slash from the base, so a base ending in "/" still yields
        // a single slash before "share/".
        val shareUrl = ContentUtils.getBaseUrl().trimEnd('/') + "/share/" + bean.id
        Navigator.openShare(
            requireContext(),
            bean.title,
            bean.quoteString,
            shareScene,
            bean.id,
            bean.description ?: bean.quoteString,
            path,
            bean.author ?: bean.sourceWebsite,
            tags,
            bean.createTime,
            shareUrl
        )
    }

    /**
     * Offers five export choices. Each one posts a ContainerItemAction for this card with its own
     * mode, 4 to 8.
     */
    fun onExportClick(bean: ContainerItemVO) {
        val dialogBuilder: DialogBuilder = DialogConfig(5, false).addSection()
        DialogBuilder.addItem(
            dialogBuilder, 2131231159, 2131951869,
            false, ContainerItemAction(
                this,
                bean, 4
            ), 12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231157,
            2131951867,
            false,
            ContainerItemAction(
                this,
                bean,
                5
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231156,
            2131951866,
            false,
            ContainerItemAction(
                this,
                bean,
                6
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231158,
            2131951868,
            false,
            ContainerItemAction(
                this,
                bean,
                7
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder, 2131231154, 2131951865,
            false, ContainerItemAction(
                this,
                bean, 8
            ), 12
        )
        dialogBuilder.build().show(
            parentFragmentManager
        )
    }

    /**
     * Offers three copy-export choices, modes 12 to 14, which go through ContainerItemAction like
     * the export menu does.
     */
    fun onCopyExportClick(bean: ContainerItemVO) {
        val dialogBuilder: DialogBuilder = DialogConfig(5, false).addSection()
        DialogBuilder.addItem(
            dialogBuilder, 2131231159, 2131951748,
            false,
            ContainerItemAction(
                this, bean,
                12
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231157,
            2131951747,
            false,
            ContainerItemAction(
                this, bean,
                13
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder, 2131231156, 2131951746,
            false,
            ContainerItemAction(
                this, bean,
                14
            ),
            12
        )
        dialogBuilder.build().show(
            parentFragmentManager
        )
    }

    fun onCopyInfoClick(info: ContainerItemVO) {
        // trimIndent drops the first and last blank lines and the shared 12-space indent, so each
        // field starts at column 0. A missing author is printed as the literal placeholder.
        val quote = ("\n            📄 " + info.title +
            "\n\n            ✍️ " + (info.author ?: "无") +
            "\n\n            🔗 " + info.link +
            "\n\n            🌟 摘要\n            " + info.description +
            "\n").trimIndent()

        AppContext.getAppContext().getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(
            ClipData.newPlainText("nl", quote)
        )
        ToastUtils.showResourceToast(2131951744, -1)
    }

    fun onCopyOriginLinkClick(bean: ContainerItemVO) {
        // A card without a link copies an empty string instead of failing.
        val quote = bean.link ?: ""

        val clipboardManager = AppContext.getAppContext()
            .getSystemService(ClipboardManager::class.java)
        clipboardManager!!
            .setPrimaryClip(ClipData.newPlainText("nl", quote))
        ToastUtils.showResourceToast(2131951744, -1)
    }

    fun onViewViaBrowserClick(bean: ContainerItemVO) {
        // Any exception thrown while building the intent or starting the activity shows the error
        // toast. When the fragment is detached nothing is started and no toast appears.
        if (runCatching {
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(bean.link)
                    )
                )
            }.exceptionOrNull() != null
        ) {
            ToastUtils.showResourceToast(2131952275, -1)
        }
    }

    fun onEditContentInfoClick(bean: ContainerItemVO) {
        val id = bean.id
        val editNoteInfoFragment = EditNoteInfoFragment()
        editNoteInfoFragment.noteId = id
        editNoteInfoFragment.hideDim = false
        editNoteInfoFragment.show(
            parentFragmentManager,
            this::class.simpleName
        )
    }

    /**
     * Checks every row, including non-card rows, whereas getSelectedItems only counts rich-text
     * and link cards.
     */
    fun isSelectAnything(): Boolean {
        return data.any { it.isSelected }
    }

    override fun onItemSelectChanged(item: ContentItem?) {
    }

    /**
     * Casts each selected item to ContainerItemVO, so overrides of getSelectedItems must return
     * only that type.
     */
    fun getSelectedIds(): List<String> {
        return getSelectedItems().map { (it as ContainerItemVO).id }
    }

    open fun getSelectedItems(): List<ContentItem> {
        val selectItems: MutableList<ContentItem> = ArrayList<ContentItem>()
        for (o in data) {
            if (o is ContainerItemVO && (o.containerItemType == ContainerItemType.SuperRichText || o.containerItemType == ContainerItemType.SuperLink)) {
                if (!o.isSelected) {
                    continue
                }
                selectItems.add(o)
            }
        }
        return selectItems
    }

    override fun onRetryClick(view: View) {
        // Retrying means asking for the next page again, which fetchNextPage skips while a load is
        // running or before a first page exists.
        fetchNextPage()
    }

    fun onAddTag2ContentClick(bean: ContainerItemVO) {

        TagPickerLauncher.show(
            childFragmentManager,
            bean.id,
            bean.tagList ?: emptyList<Any>(),
            false,
            ItemConfirmListener(bean, this)
        )
    }

    /**
     * Deletion needs confirmation. The confirm listener (mode 0) carries both the fragment and the
     * card.
     */
    fun onDeleteContentClick(bean: ContainerItemVO) {
        val ctx = context ?: return
        val dialog = AuthDialog(ctx)
        dialog.setHeaderRes(2131951780)
        dialog.setMessageText("删除7天内可在废纸篓找回")
        dialog.setNegativeAction(
            2131951775,
            ItemConfirmListener(this, bean, 0)
        )
        dialog.show()
    }

    /**
     * Archiving also needs confirmation, and the card title is shown in the message. Mode 2
     * separates it from the delete listener.
     */
    fun onArchiveContentClick(bean: ContainerItemVO) {
        val ctx = context ?: return
        val dialog = AuthDialog(ctx)
        dialog.setHeaderRes(2131951735)
        dialog.setMessageText("即将归档:\n" + bean.title)
        dialog.setNegativeAction(
            2131952217,
            ItemConfirmListener(this, bean, 2)
        )
        dialog.show()
    }

    /**
     * Unarchiving skips confirmation and only needs the fragment to be attached.
     */
    fun onUnArchiveContentClick(bean: ContainerItemVO) {
        context ?: return
        doUnArchiveItem(bean)
    }

    /**
     * Push targets are three ContainerItemAction modes, 0 to 2, on this card.
     */
    fun onPushToClick(bean: ContainerItemVO) {
        val dialogBuilder: DialogBuilder = DialogConfig(5, false).addSection()
        DialogBuilder.addItem(
            dialogBuilder, 2131231271,
            2131952175, false, ContainerItemAction(
                this,
                bean, 0
            ), 12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231270,
            2131952173,
            false,
            ContainerItemAction(
                this,
                bean, 1
            ),
            12
        )
        DialogBuilder.addItem(
            dialogBuilder,
            2131231269,
            2131952172,
            false,
            ContainerItemAction(
                this,
                bean, 2
            ),
            12
        )
        dialogBuilder.build().show(parentFragmentManager)
    }

    @Subscribe
    fun onEvent(event: TagListUpdate) {
        // Only the first row with a matching id is updated. Unknown ids are ignored, and the
        // follow-up action only runs while attached.
        val data = data.find {
            it is ContainerItemVO && it.id == event.id
        } as ContainerItemVO?
        if (data == null) {
            return
        }
        data.tagList = event.tags
        ResponseUtils.runIfAttached(this, ListLoadAction(this, 3))
    }

    @Subscribe
    open fun onCardInfoChange(event: NlEvents.CardInfoChange) {
        // Every row with the matching id is updated, so duplicates stay in step.
        this.data.forEach {
            if (it is ContainerItemVO && it.id == event.card.id) {
                it.progress = event.card.progress
            }
        }
        ResponseUtils.runIfAttached(this, ListLoadAction(this, 5))
    }

    @Subscribe
    fun onEvent(event: ContentListRefresh) {
        ResponseUtils.runIfAttached(this, ListLoadAction(this, 6))
    }

    @Subscribe
    fun onEvent(event: ContentChangeEvent) {
        throw NullPointerException()
    }

    /**
     * Rows and the page cursor are read back only when the system is restoring, using keys built
     * from getScopeKey() plus ":data" and ":currentPage".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            data.clear()
            @Suppress("UNCHECKED_CAST")
            val savedData = ScopeRegistry.states[getScopeKey() + ":data"] as Collection<ContentItem>?
            data.addAll(savedData ?: emptyList())
            @Suppress("UNCHECKED_CAST")
            currentPage = ScopeRegistry.states[getScopeKey() + ":currentPage"] as PagingDataVO<out ContentItem>?
            // 恢复后的底部项换成当前的 bottomBean
            val bottomIndex = data.indexOfFirst { it is BottomBarItem }
            if (bottomIndex > -1) {
                val savedBottom = data[bottomIndex] as BottomBarItem
                bottomBean.restoreLoadState(savedBottom.loadState)
                bottomBean.restoreExtra(savedBottom.extra)
                // The restored footer is a different object from this instance's bottomBean. Its
                // state is copied over and the row is swapped, so later loadState changes and
                // removeLast in appendPageData affect the row that is really in the list.
                data[bottomIndex] = bottomBean
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These names match the suffixes onCreate reads back.
        saveState("data", data)
        safeSaveState("currentPage", currentPage)
    }

    /**
     * The edited card replaces its row by id, and only that row is redrawn. Cards not in this list
     * are ignored.
     */
    override fun onEditTextNoteSuccess(params: TextNoteParams, data: ContainerItemVO, list: List<IdeaBean>?) {
        super.onEditTextNoteSuccess(params, data, list)
        val index = this.data.indexOfFirst {
            it is ContainerItemVO && it.id == data.id
        }
        if (index < 0) {
            return
        }
        this.data[index] = data
        adapter.notifyItemChanged(index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets this same `data` list, so every later change to `data` in this class is
        // followed by a notify or refreshAdapter call.
        adapter = ContentAdapter(data, this, childFragmentManager)
        rv.adapter = adapter
        val linearLayoutManager = rv.layoutManager as LinearLayoutManager
        rv.addOnScrollListener(
            LoadMoreScrollListener(data, linearLayoutManager, ListLoadAction(this, 4))
        )
        srl?.setOnRefreshListener(CallbackAdapter(8, this))
        NoteHandlerRegistry.handlers.add(this)
        // Each tick takes a fresh snapshot on the main thread, starts pollingTask in the
        // background and reschedules itself. The loop keeps running until onDestroyView removes
        // it.
        pollingRunnable = Runnable {
            pollingSnapshot = ArrayList(data)
            ResponseUtils.runInBackground { pollingTask() }
            handler.postDelayed(pollingRunnable, pollingInterval)
        }
        handler.postDelayed(pollingRunnable, pollingInterval)
        // On a restored view, an empty state is shown when no restored row is a super-type card,
        // since no fetch runs then to set it.
        if (!isFirstTimeCreate(savedInstanceState)) {
            val hasSuperData: MutableList<ContentItem> = ArrayList<ContentItem>()
            for (item in data) {
                if (item.containerItemType.isSuperType()) {
                    hasSuperData.add(item)
                }
            }
            if (hasSuperData.isEmpty()) {
                setEmpty()
            }
        }
    }

    override fun onDestroyView() {
        // Stops the polling loop before the view goes away. This requires onViewCreated to have
        // set the runnable first.
        handler.removeCallbacks(pollingRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Leaves the handler registry and the event bus only here, so events keep arriving between
        // onDestroyView and onDestroy.
        NoteHandlerRegistry.handlers.remove(this)
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.onDestroy()
    }

    internal fun fetchDataFromApi() {
        ResponseUtils.runInBackground(ListLoadAction(this, 0))
    }

    /**
     * Does nothing while a load is running. Otherwise it marks loading, runs the UI step if
     * attached, and then starts the background fetch.
     */
    fun fetchFirstPageData() {
        if (isLoading) {
            return
        }
        isLoading = true
        ResponseUtils.runIfAttached(this, ListLoadAction(this, 1))
        ResponseUtils.runInBackground(ListLoadAction(this, 2))
    }

    /**
     * Needs a cursor from an earlier page and no load in progress. The footer is set to Loading
     * and the last row, which is the footer, is redrawn before the background fetch starts.
     */
    fun fetchNextPage() {
        val nextPage = currentPage
        if (nextPage == null || isLoading) {
            return
        }
        isLoading = true
        bottomBean.loadState = BottomState.Loading
        adapter.notifyItemChanged(data.size - 1)
        ResponseUtils.runInBackground(PageLoadAction(this, nextPage, 0))
    }

    // 刷新仍在处理中的卡片
    fun pollingTask() {
        // Only non-container cards still marked processing are polled, so with none the task
        // returns without a request.
        val processingCards =
            pollingSnapshot.filterIsInstance<ContainerItemVO>().filter { it.itemType != "CONTAINER" && it.isProcessing }
        if (processingCards.isEmpty()) {
            return
        }
        processingCards.forEach { card ->
            val updatedCard = ResponseUtils.consumeResultInFragment(
                ResponseUtils.parseDataResponse(
                    ApiHolder.api.create(NoteService::class.java).getContainerCardInfo(card.id)
                ), this
            ) as ContainerItemVO? ?: return@forEach

            // The index is looked up again after the request, because the list can change while it
            // runs. A card that is no longer present is dropped.
            // Each card is fetched with a blocking request, and only the list update is posted
            // to the main-looper handler.
            handler.post {
                val targetIndex = data.indexOf(card)
                if (targetIndex > -1) {
                    data[targetIndex] = updatedCard
                    ActionRunnable(this, targetIndex, 1).run()
                }
            }
        }
    }

    /**
     * Leaving select mode clears every card's selection, so no stale checks remain for the next
     * session. The adapter is redrawn before subclasses hear about the change.
     */
    fun switchSelectMode() {
        isSelectMode = !isSelectMode
        if (!isSelectMode) {
            for (o in data) {
                if (o is ContainerItemVO) {
                    o.isSelected = false
                }
            }
        }
        refreshAdapter(rv)
        onSelectModeChanged(isSelectMode)
        // Runs only while attached.
        context?.also { it.delayMillis(100L) }
    }

    /**
     * The export title is optional and passed as requestedTitle. The ids go in as a NoteIdList.
     */
    fun doExport(ids: List<String>, format: ExportFormat, exportName: String? = null) {

        ExportLauncher.launchMediaStoreExport(
            this,
            ExportRequest(NoteIdList(ids), format,
                requestedTitle = exportName
            )
        )
    }

    fun doCopyExport(id: String, format: ExportFormat) {
        // The toast is shown before the background work so the user gets feedback right away.
        ToastUtils.showInfoToast("请稍候...")
        ResponseUtils.runInBackground(BackgroundTask(format, id, this, 9))
    }

    fun doArchiveItem(bean: ContainerItemVO) {
        ResponseUtils.runInBackground(ContainerItemAction(bean, this, 9))
    }

    fun doUnArchiveItem(bean: ContainerItemVO) {
        ResponseUtils.runInBackground(ContainerItemAction(bean, this, 3))
    }

    fun doDeleteItem(bean: ContainerItemVO) {
        ResponseUtils.runInBackground(ContainerItemAction(bean, this, 11))
    }

    /**
     * Null marks the footer as Error. An empty page on a non-empty list marks NoMoreData.
     * Otherwise the footer is taken off, the page is appended and the footer is put back. For
     * example, [header, a, b, footer] plus two items gives six rows, with the insert reported at
     * index 3 for 2 items. An empty `data` list is left untouched, and loading is always cleared.
     */
    fun appendPageData(response: PagingDataVO<out ContentItem>?) {
        if (response == null) {
            bottomBean.loadState = BottomState.Error
            adapter.notifyDataSetChanged()
        } else if (!data.isEmpty()) {
            if (response.list.isEmpty()) {
                bottomBean.loadState = BottomState.NoMoreData
                adapter.notifyDataSetChanged()
            } else {
                val oldDataSize = data.size
                data.removeLast()
                data.addAll(response.list)
                data.add(bottomBean)
                if (!response.hasMore) {
                    bottomBean.loadState = BottomState.NoMoreData
                } else {
                    bottomBean.loadState = BottomState.Ready
                }
                adapter.notifyItemRangeInserted(oldDataSize - 1, response.list.size)
                adapter.notifyDataSetChanged()
                currentPage = response
            }
        }
        isLoading = false
    }

    /**
     * Rows are cleared first, so the error and empty states leave an empty list. On success the
     * result is header, items, footer. The footer becomes NoMoreData when hasMore is false and
     * Ready otherwise.
     */
    fun refreshPageData(response: PagingDataVO<out ContentItem>?) {
        srl?.isRefreshing = false
        data.clear()
        if (response == null) {
            setError()
        } else if (response.list.isEmpty()) {
            setEmpty()
        } else {
            hideStateLayout()
            if (headerBean != null) {
                data.add(headerBean!!)
            }
            data.addAll(response.list)
            data.add(bottomBean)
            bottomBean.loadState = BottomState.Ready
            if (!response.hasMore) {
                bottomBean.loadState = BottomState.NoMoreData
            }
            refreshAdapter(rv)
            currentPage = response
        }
        isLoading = false
    }

    /**
     * When no super-type card remains, the empty state replaces the single-row removal animation.
     */
    fun removeItemAt(index: Int) {
        data.removeAt(index)
        val size = data.filter { it.containerItemType.isSuperType() }.size
        if (size == 0) {
            setEmpty()
        } else {
            adapter.notifyItemRemoved(index)
        }
    }

    /**
     * The bean must be in `data`, because an index of -1 makes removeAt throw.
     */
    fun removeItem(bean: ContainerItemVO) {
        val index = data.indexOf(bean)
        removeItemAt(index)
    }
}
