/*
 * Shows the paged list of containers in a RecyclerView and keeps two lists in step: originData
 * holds the top-level containers loaded so far, and items holds the flattened rows the adapter
 * draws. Those rows are a header added by the first-page load, each container followed by its
 * children when expanded, one divider where pinned rows give way to unpinned ones, and a footer
 * whose state reports loading progress. Loads go through the companion's loadFirstPage and through
 * loadNextPage; both guard on isLoading and hand the fetch to background tasks, and PageLoadTask
 * applies the results back onto both lists. Delete events rebuild items from originData. Both
 * lists and the current page are saved, then restored in onViewCreated before the adapter is
 * attached.
 */
package app.collection

import app.ui.core.BottomItem
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ContainerService
import app.base.ActionHandler
import app.coroutine.DeferredPlayerAction
import app.cover.ContainerEditApi
import app.dialog.AuthDialog
import app.gallery.GalleryCallback
import app.home.image.AppServices
import app.nav.BaseBindingFragment
import app.tag.ui.TagPredicate
import listeners.ClickListener
import app.ui.ServiceProvider
import app.ui.misc.CallbackAdapter
import app.ui.util.UiHelpers.Companion.hide
import app.ui.util.UiHelpers.Companion.refreshAdapter
import util.setThrottledClickListener
import app.util.ResponseUtils
import com.norrenex.app.ui.common.content.LoadMoreScrollListener as ListScrollListener
import com.norrenex.app.R
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.ui.common.content.TitleHeaderItem
import com.norrenex.app.utils.NlEvents
import app.binding.MultiPanelCardBinding as BottomSelectionBarBinding
import app.binding.FragmentContainerListBinding
import app.binding.CardItemBinding as StateBinding
import app.binding.ActionBarBinding as ToolbarBinding
import dataitems.BottomBarItem as BottomBean
import dataitems.BottomState
import dataitems.DividerItem
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt

class ContainerListFragment : BaseBindingFragment<FragmentContainerListBinding>(FragmentContainerListBinding::inflate) {
    /**
     * Last page applied by PageLoadTask, and the next request asks for its pageIndex + 1. It stays
     * null until a first page lands, and while it is null loadNextPage falls back to
     * loadFirstPage.
     */
    var currentPage: PagingDataVO<ListContainerVOV2>? = null
    /**
     * Top-level containers from every page loaded so far, in order. items is built from it, so a
     * change here shows only after rebuildItems or a page load.
     */
    val originData = ArrayList<ListContainerVOV2>()
    /**
     * Lazy, so the API object is first obtained when PageLoadTask mode 0 reads dataSource.value.
     */
    val dataSource = lazy { ContainerEditApi.getApi() }
    @JvmField
    val items = ArrayList<Any>()
    @JvmField
    val loadState = ContainerEditApi.INSTANCE
    /**
     * One footer instance is reused, so changing its loadState and notifying the last position
     * redraws only that row.
     */
    val bottomItem = BottomBean()
    /**
     * Header row, put first in items by PageLoadTask's first-page step and swapped back into
     * restored items in onViewCreated.
     */
    val titleItem = TitleHeaderItem(3)
    val bindingHelper = ActionHandler(10, this)

    companion object {
        @JvmStatic
        fun loadFirstPage(containerListFragment: ContainerListFragment) {
            // Returns at once while a load is in flight, so repeated refreshes start at most one
            // load. PageLoadTask's result steps are what clear isLoading.
            if (containerListFragment.isLoading) {
                return
            }
            containerListFragment.isLoading = true
            containerListFragment.setLoading()
            ResponseUtils.runInBackground(DeferredPlayerAction(containerListFragment, 15, 8))
        }

        /** Reloads the list from page one, as after a collection is created. */
        @JvmStatic
        fun refreshData(containerListFragment: ContainerListFragment) = loadFirstPage(containerListFragment)
    }

    override val layoutToolbarBinding: ToolbarBinding? get() {
        return binding!!.layoutToolbar
    }

    override val layoutBottomSelectionBarBinding: BottomSelectionBarBinding? get() {
        return null
    }

    override val layoutStateBinding: StateBinding? get() {
        return binding!!.layoutEmpty
    }

    override val useEventBus: Boolean
        get() = true

    fun loadNextPage() {
        val pagingData = currentPage
        // With no page yet, it starts over from page one. Otherwise it requests the page after
        // currentPage, unless a load is already running.
        if (pagingData == null) {
            loadFirstPage(this)
            return
        }
        if (isLoading) {
            return
        }
        isLoading = true
        // Only the footer is redrawn while loading: its state turns to Loading, and position
        // items.size - 1 is notified because the footer is assumed to be last.
        bottomItem.loadState = BottomState.Loading
        binding!!.rv.adapter?.notifyItemChanged(items.size - 1)
        // Mode 0 fetches in the background and passes the result on as a mode 2 task, which
        // appends it.
        ResponseUtils.runInBackground(PageLoadTask(this, pagingData, 0))
    }

    /** The footer row's tap and the scroll listener's end-of-list call: loads the next page. */
    fun onActionClick() = loadNextPage()

    fun showDeleteDialog(position: Int, item: String) {
        val b = AuthDialog(requireContext())
        b.setHeaderRes(R.string.delete_group_title)
        b.setMessageRes(R.string.delete_group_message)
        // The only button set is the cancel-labelled negative action, which gets a GalleryCallback
        // carrying position and item.
        b.setNegativeAction(R.string.cancel, GalleryCallback(position, 1, this, item))
        b.show()
    }

    override val scrollableView: View
        get() = binding!!.rv

    fun togglePin(item: ListContainerVOV2) {
        val index = items.indexOf(item)
        // An item that isn't currently a row is ignored.
        if (index < 0) {
            return
        }
        val pin = !item.pin
        // Messages follow the current state. A pinned item gets pin false with unpin_failed and
        // unpinned; an unpinned one gets the pin texts.
        val errorMsg = resources.getString(if (item.pin) R.string.unpin_failed else R.string.pin_failed)
        val succMsg = resources.getString(if (item.pin) R.string.unpinned else R.string.pinned)
        ResponseUtils.runInBackground(ContainerPinAction(this, item, pin, errorMsg, index, succMsg))
    }

    /**
     * Re-flattens originData into items without fetching, and unlike the first-page build it adds
     * no header. Example: [A pinned, B pinned, C, D with children d1, d2] gives [A, B, divider, C,
     * D, d1, d2, footer].
     */
    fun rebuildItems() {
        items.clear()
        val buffer = originData
        for (item in buffer) {
            // Every parent is marked expanded. Its children take its pin and groupType and a
            // parent link, and only the final child gets isLastChild: with three children, only
            // index 2.
            if (item.hasChildren) {
                item.isExpanded = true
                val children = item.children!!
                val lastIndex = children.size - 1
                children.forEachIndexed { index, child ->
                    child.pin = item.pin
                    child.parent = item
                    child.isLastChild = index == lastIndex
                    child.groupType = item.groupType
                }
            } else {
                item.isExpanded = false
            }
        }
        // Starts true only if the first container is pinned, so a single divider goes before the
        // first unpinned container after pinned ones. An all-pinned list, a list that starts
        // unpinned, or an empty originData gets no divider.
        var dividerAdded = buffer.firstOrNull()?.pin ?: false
        for (item in buffer) {
            if (dividerAdded && !item.pin) {
                items.add(DividerItem())
                dividerAdded = false
            }
            items.add(item)
            if (item.isExpanded && item.hasChildren) {
                items.addAll(item.children!!)
            }
        }
        // The footer goes last and is reset to Ready, then to NoMoreData when the stored page has
        // hasMore false. With no currentPage it stays Ready.
        items.add(bottomItem)
        bottomItem.loadState = BottomState.Ready
        currentPage?.let { page ->
            if (!page.hasMore) {
                bottomItem.loadState = BottomState.NoMoreData
            }
        }
        refreshAdapter(binding!!.rv)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding clears the system bar plus the bar-and-tab margin. Bottom padding adds
        // getDp(100), rounded, to the bottom inset.
        binding!!.rv.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.bottom_bar_and_tab_margin) + inset.top,
            0,
            inset.bottom + getDp(100).roundToInt()
        )
        super.onApplyWindowInsets(view, windowInsets)
        // Returns the insets unchanged rather than consuming them.
        return windowInsets
    }

    override fun onDestroy() {
        // Undoes the registration made at the end of onViewCreated.
        AppServices.userManager = null
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(ev: NlEvents.ContainerDelete) {
        // Removes the top-level entries the event-built predicate matches, then the matching
        // children of the parents that remain. The following rebuildItems recomputes isLastChild,
        // so a new final child gets marked.
        originData.removeIf(TagPredicate(8, ContainerDeleteMatcher(ev, 0)))
        for (item in originData) {
            if (item.hasChildren) {
                item.children!!.removeIf(TagPredicate(9, ContainerDeleteMatcher(ev, 1)))
            }
        }
        rebuildItems()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These names must match the keys onViewCreated reads back from ScopeRegistry.states as
        // scopeKey:data, scopeKey:originData and scopeKey:currentPage.
        saveState("data", items)
        safeSaveState("originData", originData)
        safeSaveState("currentPage", currentPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleItem: TitleHeaderItem = titleItem
        val itemsToBind = items
        if (savedInstanceState != null) {
            itemsToBind.clear()
            // A missing entry restores as an empty list or a null currentPage, and a null
            // currentPage makes the next loadNextPage start from page one.
            itemsToBind.addAll(ScopeRegistry.states["$scopeKey:data"] as Collection<Any>? ?: emptyList())
            originData.clear()
            originData.addAll(ScopeRegistry.states["$scopeKey:originData"] as Collection<ListContainerVOV2>? ?: emptyList())
            currentPage = ScopeRegistry.states["$scopeKey:currentPage"] as PagingDataVO<ListContainerVOV2>?
            // restored items are copies, so swap in this instance's header and footer
            val titleHeaderIndex = itemsToBind.indexOfFirst { newItem: Any -> newItem is TitleHeaderItem }
            if (titleHeaderIndex > -1) {
                itemsToBind[titleHeaderIndex] = titleItem
            }
            val bottomItemIndex = itemsToBind.indexOfFirst { newItem: Any -> newItem is BottomBean }
            if (bottomItemIndex > -1) {
                // The saved footer's loadState and title carry over, so this instance's footer
                // shows the same state.
                val oldItem = itemsToBind[bottomItemIndex] as BottomBean
                bottomItem.loadState = oldItem.loadState
                bottomItem.title = oldItem.title
                itemsToBind[bottomItemIndex] = bottomItem
            }
        }
        titleItem.title = getString(R.string.container_title)
        val emptyInfo = emptyInfo
        emptyInfo.label = getString(R.string.empty_hint)
        emptyInfo.url = getString(R.string.empty_hint_info)
        emptyInfo.imageResId = R.drawable.empty_cat
        emptyInfo.imagePath = getString(R.string.empty_hint_image)
        emptyInfo.parent = ContainerSheetAction(this, 0)
        // The drag callback gets the same items list the adapter draws.
        val callback: ItemTouchHelper.Callback = ContainerDragCallback(itemsToBind, bindingHelper)
        val itemTouchHelper = ItemTouchHelper(callback)
        val rv = binding!!.rv
        val listener = ContainerActionHandler(this, 2)
        val listener2 = ContainerActionHandler(this, 3)
        val listener3 = ContainerActionHandler(this, 4)
        val listener4 = ContainerActionHandler(this, 5)
        val listener5 = ContainerActionHandler(this, 6)
        @Suppress("UNCHECKED_CAST") val adapter = CollectionListAdapter(itemsToBind as ArrayList<BottomItem>, listener, itemTouchHelper, listener2, listener3, listener4, listener5)
        rv.setAdapter(adapter)
        val lm = binding!!.rv.getLayoutManager() as LinearLayoutManager
        binding!!.rv.addOnScrollListener(ListScrollListener(itemsToBind, lm, ContainerSheetAction(this, 1)))
        itemTouchHelper.attachToRecyclerView(binding!!.rv)
        val toolbarBinding = binding!!.layoutToolbar
        toolbarBinding.iconThird.setImageResource(R.drawable.add_circle)
        toolbarBinding.iconFourth.hide()
        toolbarBinding.iconThird.setThrottledClickListener(ContainerActionHandler(this, 0))
        toolbarBinding.iconFirst.setThrottledClickListener(ContainerActionHandler(this, 1))
        toolbarBinding.leftRow.hide()
        toolbarBinding.divider.setOnClickListener(ClickListener(10, this))
        binding!!.refreshLayout.setOnRefreshListener(CallbackAdapter(22, this))
        AppServices.userManager = this
        // Only when isFirstTimeCreate holds is the first page requested; otherwise the restored
        // rows are shown as they are.
        if (isFirstTimeCreate(savedInstanceState)) loadFirstPage(this)
    }
}
