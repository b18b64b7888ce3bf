/*
 * Shows a module's items as a paged two-column grid, with a header entry and a footer entry kept
 * in the same list as the data. On a fresh creation it starts a background fetch of the first
 * page. Later pages are requested through the scroll listener or fetchNextPage, each of which
 * hands the current page cursor to a background task. The item list, page cursor and module info
 * are saved with the instance state and, on recreation, read back from ScopeRegistry under
 * scopeKey-prefixed keys. The inherited isLoading flag keeps two fetches from running at once.
 */
package com.norrenex.app.ui.pathfinder

import app.callbacks.AppUtils
import app.callbacks.DimenUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.reader.ActionClickListener3 as IndexedClickListener
import com.norrenex.app.R
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.space.DalreNiaInfoVO
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.ui.common.content.TitleHeaderItem
import app.ui.util.UiHelpers
import dataitems.BottomBarItem as BottomBean
import dataitems.BottomState
import app.annotation.list.ClickActionHandler
import app.annotation.list.ListUtils
import app.nav.BaseBindingFragment
import app.binding.FragmentPathfinderBinding as PathfinderBinding
import app.binding.CardItemBinding
import app.binding.ActionBarBinding
import app.pathfinder.PathfinderBindingInflater
import app.pathfinder.PathfinderFetchAction
import app.pathfinder.PathfinderPageResultHandler
import app.pathfinder.PathfinderSpanSizeLookup
import app.util.ResponseUtils
import androidx.core.view.WindowInsetsCompat
import app.reader.theme.MultiTypeAdapter
import app.binding.MultiPanelCardBinding
import app.ui.core.BottomItem

class PathfinderListFragment : BaseBindingFragment<PathfinderBinding>(PathfinderBindingInflater.INFLATER as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> PathfinderBinding),
    View.OnScrollChangeListener {

    @JvmField val items = ArrayList<BottomItem>()
    @JvmField val bottomBean = BottomBean()
    @JvmField var moduleInfo: DalreNiaInfoVO? = null
    @JvmField val headerBean = TitleHeaderItem(3)
    @JvmField var currentPage: PagingDataVO<*>? = null

    /**
     * Returns early when no page cursor has been set or a fetch is already running. It sets
     * isLoading before starting the task, so any second call made while the first is in flight
     * does nothing.
     */
    fun fetchNextPage() {
        if (currentPage == null) return
        if (isLoading) return
        isLoading = true
        bottomBean.loadState = BottomState.Loading
        // This treats the footer as the last entry, so only that row is redrawn to show the
        // Loading state.
        binding.mainList.adapter?.notifyItemChanged(items.size - 1)
        ResponseUtils.runInBackground(PathfinderPageResultHandler(this, currentPage ?: return, 0))
    }

    override val layoutToolbarBinding: ActionBarBinding get() = binding.toolbar

    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding? get() = null

    override val layoutStateBinding: CardItemBinding? get() = null

    override val scrollableView: View get() = binding.mainList

    /**
     * The list is drawn under the toolbar and system bars, so its padding pushes the content clear
     * of them. For example, a 63px top inset and a 168px toolbar give 231px of top padding. The
     * bottom padding is the bar inset plus 1dp.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        binding.mainList.setPadding(
            0,
            statusBarInsets.top + resources
                .getDimensionPixelSize(R.dimen.toolbar_size),
            0,
            statusBarInsets.bottom + DimenUtils.roundToInt(getDp(1))
        )
        super.onApplyWindowInsets(view, insets)
        return insets
    }

    /**
     * The keys saved here match the ":moduleInfo", ":currentPage" and ":data" suffixes that
     * onViewCreated reads back from ScopeRegistry.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        safeSaveState("moduleInfo", moduleInfo)
        safeSaveState("currentPage", currentPage)
        safeSaveState("data", items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emptyInfo.let { emptyInfo ->
            emptyInfo.label = getString(R.string.none_found_message_here)
            emptyInfo.url = null
            emptyInfo.position = R.drawable.piece_empty_state_supports_few
        }
        // Restoring happens only on recreation. On a fresh creation the list starts empty and is
        // filled by the first fetch.
        if (!isFirstTimeCreate(savedInstanceState)) {
            items.clear()

            items.addAll(
                ScopeRegistry.scopes[AppUtils.concatStrings(
                    scopeKey, ":data"
                )] as Collection<BottomItem>? ?: listOf()
            )
            currentPage =
                ListUtils.getFromMap(scopeKey, ":currentPage", ScopeRegistry.scopes) as PagingDataVO<*>?
            // Restored footer and header entries are swapped for this fragment's own instances
            val indexOfBottom = items.indexOfFirst { it is BottomBean }
            if (indexOfBottom > -1) {
                val savedBottom = items[indexOfBottom] as BottomBean
                // Later code changes bottomBean's state directly, for example fetchNextPage sets
                // it to Loading. The restored state is therefore copied into this fragment's own
                // instance, and that instance replaces the copy in the list, so those changes show
                // in the row that is actually displayed.
                bottomBean.setLoadState(savedBottom.loadState)
                bottomBean.setTitle(savedBottom.title)
                items[indexOfBottom] = bottomBean
            }
            moduleInfo = ScopeRegistry.scopes[AppUtils.concatStrings(scopeKey, ":moduleInfo")] as DalreNiaInfoVO?
            val indexOfHeader = items.indexOfFirst { it is TitleHeaderItem }
            if (indexOfHeader > -1) {
                // The restored header is dropped in favour of headerBean, whose title and count
                // are set below.
                items[indexOfHeader] = headerBean
            }
        }
        headerBean.count = DimenUtils.roundToInt(getDp(4))

        // All view setup depends on moduleInfo. If it is null, the list gets no adapter or layout
        // manager and no fetch is started.
        moduleInfo?.let { global ->
            headerBean.setTitle(global.title)

            binding.toolbar.apply {
                UiHelpers.hide(title)
                UiHelpers.hide(subtitle)
                UiHelpers.setThrottledClickListener(back, ClickActionHandler(13, this@PathfinderListFragment))
                UiHelpers.hide(optionOne)
                optionTwo.setImageResource(R.drawable.ic_chevron_up)
                optionTwo.setOnClickListener(IndexedClickListener(28, this@PathfinderListFragment))
            }
            binding.mainList.adapter = MultiTypeAdapter(this, items)
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            // The span lookup reads the same items list, so adding or swapping entries changes
            // each row's width without any extra wiring.
            gridLayoutManager.spanSizeLookup = PathfinderSpanSizeLookup(items, gridLayoutManager)
            binding.mainList.layoutManager = gridLayoutManager
            // The scroll listener shares the same items list and starts PathfinderFetchAction with
            // argument 0 when it fires.
            binding.mainList.addOnScrollListener(
                com.norrenex.app.ui.common.content.LoadMoreScrollListener(
                    items, binding.mainList
                        .layoutManager as GridLayoutManager, PathfinderFetchAction(this, 0)
                )
            )
            // The first page is fetched only on a fresh creation. A recreated screen relies on the
            // restored items and page cursor instead.
            if (isFirstTimeCreate(savedInstanceState) && !isLoading) {
                isLoading = true
                setLoading()
                ResponseUtils.runInBackground(PathfinderFetchAction(this, 1))
            }
        }


    }

}

// The grid of authors, under the name this screen reads it by.
private val PathfinderBinding.mainList get() = recyclerView
