/*
 * Shows a paged list loaded through SubscribeApi, with a header row and a loading footer, and
 * relies on BaseBindingFragment for the toolbar, empty state and insets. Loads run through
 * ResponseUtils.runAsync with the sublist invokers and page handlers. isLoading allows one request
 * at a time, and currentPage holds the cursor loadMore continues from. Rows and cursor are saved
 * to ScopeRegistry and put back on recreation, where the restored footer and header are swapped
 * for this fragment's own instances. An EventBus event, or an empty state still visible on resume,
 * triggers a reload.
 */
package com.norrenex.app.ui.subscription.list

import app.api.SubscribeApi

import android.os.Bundle
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrenex.app.R
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.ui.common.content.TitleHeaderItem as TitleHeaderBean
import com.norrenex.app.utils.NlEvents

import app.dialog.DialogConfig

import app.reader.theme.MultiTypeAdapter

import app.ui.util.UiHelpers

import app.net.ApiHolder

import dataitems.BottomBarItem as BottomBean
import dataitems.BottomState as LoadState

import app.util.ResponseUtils

import app.nav.BaseBindingFragment

import app.binding.MultiPanelCardBinding as BottomSelectionBarBinding
import app.binding.FragmentSubscribeBinding
import app.binding.CardItemBinding as StateBinding
import app.binding.ActionBarBinding as ToolbarBinding

import org.greenrobot.eventbus.Subscribe

import listeners.ClickListener

import app.ui.misc.CallbackAdapter

import app.ui.core.BottomItem as ListItem

import sublist.SubListClickHandler
import sublist.SubListInvoker
import sublist.SubListPageHandler

import kotlin.math.roundToInt

class SubListFragment : BaseBindingFragment<FragmentSubscribeBinding>(FragmentSubscribeBinding::inflate) {
    /**
     * Set at the end of onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    companion object {
        @JvmField
        var instance: SubListFragment? = null
    }

    @JvmField
    var currentPage: PagingDataVO<*>? = null
    val datas = ArrayList<ListItem>()
    /**
     * The footer row is kept as one instance so loadMore can change its state in place and redraw
     * it.
     */
    val cmdDeselect = BottomBean()
    val subscribeApi: SubscribeApi = ApiHolder.client.create(SubscribeApi::class.java)
    val layoutResId = R.layout.fragment_subscribe
    val itemTypeFiler = TitleHeaderBean(3)

    // The same rows, footer, service and header under the names that sublist's handlers read.
    @JvmField
    val items: ArrayList<ListItem> = datas
    @JvmField
    val bottomBean: BottomBean = cmdDeselect
    @JvmField
    val api: SubscribeApi = subscribeApi
    @JvmField
    val titleHeader: TitleHeaderBean = itemTypeFiler

    override val layoutToolbarBinding: ToolbarBinding get() = b.layoutToolbar
    override val layoutStateBinding: StateBinding get() = b.layoutEmpty
    override val scrollableView: View get() = b.rv
    override val layoutBottomSelectionBarBinding: BottomSelectionBarBinding? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val firstInit = isFirstTimeCreate(savedInstanceState)
        // On recreation the rows come from ScopeRegistry instead of a fresh load; a missing entry
        // leaves the list empty.
        if (!firstInit) {
            datas.clear()
            @Suppress("UNCHECKED_CAST")
            val savedData = ScopeRegistry.states["$scopeKey:data"] as Collection<ListItem>?
            datas.addAll(savedData ?: emptyList())

            // Only the first footer found is replaced by cmdDeselect, with its state and text
            // copied, so later in-place updates reach the row the adapter shows.
            val index = datas.indexOfFirst { it is BottomBean }
            if (index > -1) {
                val item = datas[index] as BottomBean
                cmdDeselect.updateState(item.state)
                cmdDeselect.updateContent(item.content)
                datas[index] = cmdDeselect
            }

            // The header gets the same swap, with its selection copied onto itemTypeFiler; the
            // title copied here is overwritten just below.
            val index2 = datas.indexOfFirst { it is TitleHeaderBean }
            if (index2 > -1) {
                val item = datas[index2] as TitleHeaderBean
                itemTypeFiler.applyTitle(item.title)
                itemTypeFiler.selected = item.selected
                datas[index2] = itemTypeFiler
            }

            currentPage = ScopeRegistry.states["$scopeKey:currentPage"] as PagingDataVO<*>?
        }

        // Runs on every creation, so the header title is always the subscribe string, even after a
        // restore.
        itemTypeFiler.title = getString(R.string.subscribe)
        emptyInfo.apply {
            title = getString(R.string.subscribe_placeholder_title)
            content = getString(R.string.subscribe_placeholder_content)
            imageRes = R.drawable.placeholder_subscribe_list
            lottie = getString(R.string.subscribe)
            callback = SubListInvoker(this@SubListFragment, 1)
        }

        b.layoutToolbar.apply {
            ivMenu.setImageResource(2131231232)
            UiHelpers.visible(menuGroup)
            UiHelpers.onClick(ivMenu, SubListClickHandler(this@SubListFragment, 0))
            UiHelpers.onClick(ivChat, SubListClickHandler(this@SubListFragment, 1))
            UiHelpers.visible(actionGroup)
            ivActionAdd.setOnClickListener(ClickListener(9, this@SubListFragment))
        }

        b.rv.adapter = MultiTypeAdapter(datas, this)
        val rv = b.rv
        // This cast fails unless the list already has a LinearLayoutManager when the view is
        // created.
        val manager = b.rv.layoutManager as LinearLayoutManager
        // 滚动到底部时加载更多
        rv.addOnScrollListener(
            com.norrenex.app.ui.common.content.LoadMoreScrollListener(datas, manager, SubListInvoker(this, 2))
        )
        b.refreshLayout.setOnRefreshListener(CallbackAdapter(14, this))
        safeRegisterEventBus()
        instance = this
        // Only a first creation fetches; a restored view keeps its saved rows and cursor.
        if (isFirstTimeCreate(savedInstanceState)) {
            refresh()
        }

    }

    override fun onApplyWindowInsets(
        view: View, windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarsInsets =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding clears the system bar plus the action bar, and the bottom adds 50dp above
        // the bottom inset. For example, a 63px inset plus a 147px action bar gives 210px on top,
        // and at density 3 the bottom gets 150px plus its inset.
        b.rv.setPadding(
            0,
            systemBarsInsets.top + resources.getDimensionPixelSize(R.dimen.actionBarSize),
            0,
            getDp(50).roundToInt() + systemBarsInsets.bottom,
        )
        super.onApplyWindowInsets(view, windowInsets)
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets
    }

    override fun onDestroyView() {
        instance = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState("data", datas)
        safeSaveState("currentPage", currentPage)
    }

    override fun onResume() {
        super.onResume()
        // If the empty state is still visible when the fragment returns, the load is tried again.
        if (b.layoutEmpty.root.visibility == View.VISIBLE) {
            refresh()
        }
    }

    /**
     * Called for AnswerSubscribe events once safeRegisterEventBus has registered the fragment.
     */
    @Subscribe
    fun onEvent(e: NlEvents.AnswerSubscribe) {
        refresh()
    }

    fun refresh() {
        // The flag is set before the async call, so unless the load clears it, every later refresh
        // and loadMore returns early.
        if (isLoading) return
        isLoading = true
        ResponseUtils.runAsync(SubListInvoker(this, 0))
    }

    /** Loads the first page again: the toolbar's reload and the empty state's action. */
    fun reload() {
        refresh()
    }

    fun loadMore() {
        // With no cursor, because no first page was loaded or none was restored, there is nothing
        // to continue from.
        val page = currentPage ?: return
        if (isLoading) return
        isLoading = true
        cmdDeselect.state = LoadState.Loading
        // The footer is expected to be the last row, so only that position is redrawn to show the
        // loading state.
        b.rv.adapter?.notifyItemChanged(datas.size - 1)
        ResponseUtils.runAsync(SubListPageHandler(this, page, 0))
    }

    /**
     * Builds a menu with two actions that run invokers 3 and 4, then shows it in the parent
     * fragment manager.
     */
    fun showConfirmDialog() {
        val dialog = DialogConfig(5, false)
        val menu = dialog.createMenu()
        menu.addItem(
            R.drawable.icons_icon_close,
            R.string.subscribe_clean_history_msg_all2,
            action = SubListInvoker(this, 3)
        )
        menu.addItem(
            R.drawable.icons_subscribe_big,
            R.string.subscribe_clean_history_msg_wechat2,
            action = SubListInvoker(this, 4)
        )
        menu.close()
        dialog.show(parentFragmentManager)
    }

}
