/*
 * Runs one step of list paging for ContainerListFragment, chosen by mode. Mode 0 fetches the page
 * after pagingData in the background and posts the result back as a new mode 2 task. Mode 1
 * replaces the whole list with a first page, and any other mode appends a further page. On a
 * non-empty page, the result steps rebuild items and originData in place, keep the footer last
 * with its load state, and store the page as currentPage so the next request follows on from it.
 * Every result branch ends by clearing isLoading so another load can start.
 */
package app.collection

import app.api.ContainerService
import app.ui.util.UiHelpers.Companion.refreshAdapter
import app.util.ResponseUtils
import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.container.list.ListContainerVOV2
import app.binding.FragmentContainerListBinding
import dataitems.BottomState
import dataitems.DividerItem

/**
 * pagingData is the page to follow in mode 0 and the fetched result otherwise; the result steps
 * treat null as a failed request.
 */
class PageLoadTask(
    private val owner: ContainerListFragment,
    private val pagingData: PagingDataVO<ListContainerVOV2>?,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // fetch the page after the current one
                val service = owner.dataSource.value
                // loadNextPage starts mode 0 only with a non-null currentPage. Example: pageIndex
                // 3 with pageSize 20 requests page 4 of size 20.
                val currentPage = pagingData!!
                val result = ResponseUtils.consumeResultInFragment(
                    ResponseUtils.parseDataResponse(ContainerService.listContainersPaged(service, currentPage.pageIndex + 1, currentPage.pageSize)),
                    owner
                )
                // The result is applied only through runIfAttached, as a mode 2 task handled by
                // the else branch.
                ResponseUtils.runIfAttached(owner, PageLoadTask(owner, result as PagingDataVO<ListContainerVOV2>?, 2))
            }
            1 -> {
                // first page result
                val binding = owner.binding as FragmentContainerListBinding
                val itemsToUpdate = owner.originData
                val currentItem = owner.bottomItem
                // The refresh spinner stops and the rows are cleared whatever the outcome. On an
                // error or an empty page, originData and currentPage keep their old values.
                binding.refreshLayout.isRefreshing = false
                owner.items.clear()
                val data = pagingData
                if (data == null) {
                    owner.setError()
                } else if (data.list.isEmpty()) {
                    owner.setEmpty()
                } else {
                    // A non-empty first page replaces originData rather than appending, and the
                    // header row goes first.
                    owner.hideStateLayout()
                    owner.items.clear()
                    itemsToUpdate.clear()
                    itemsToUpdate.addAll(data.list)
                    owner.items.add(owner.titleItem)
                    for (item in data.list) {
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
                        }
                    }
                    // populate all items
                    var dividerAdded = data.list.first().pin
                    for (item in data.list) {
                        if (dividerAdded && !item.pin) {
                            owner.items.add(DividerItem())
                            dividerAdded = false
                        }
                        owner.items.add(item)
                        if (item.isExpanded && item.hasChildren) {
                            owner.items.addAll(item.children!!)
                        }
                    }
                    owner.items.add(currentItem)
                    currentItem.loadState = BottomState.Ready
                    if (!data.hasMore) {
                        currentItem.loadState = BottomState.NoMoreData
                    }
                    refreshAdapter(binding.rv)
                    // Stored so the next loadNextPage requests the page after this one.
                    owner.currentPage = data
                }
                // Cleared on every outcome, so later loads aren't blocked.
                owner.isLoading = false
            }
            else -> {
                // next page result
                val currentItem = owner.bottomItem
                val allItems = owner.items
                val data = pagingData
                if (data == null) {
                    // A failed fetch changes only the footer, to Error; the existing rows stay.
                    currentItem.loadState = BottomState.Error
                    val adapter = (owner.binding as FragmentContainerListBinding).rv.adapter
                    adapter?.notifyItemChanged(allItems.size - 1)
                } else if (allItems.isEmpty()) {
                    // If the rows were cleared meanwhile, as a first page that failed or came back
                    // empty does, the page is dropped.
                    owner.isLoading = false
                } else if (data.list.isEmpty()) {
                    currentItem.loadState = BottomState.NoMoreData
                    val adapter = (owner.binding as FragmentContainerListBinding).rv.adapter
                    adapter?.notifyItemChanged(allItems.size - 1)
                    owner.isLoading = false
                } else {
                    // Drops the footer so the new rows follow the last container row; the footer
                    // is added back at the end.
                    allItems.removeLast()
                    owner.originData.addAll(data.list)
                    for (item in data.list) {
                        // Children get the same parent links as in the first-page build.
                        // isExpanded isn't set here, though, so an item's children become rows
                        // only if its isExpanded is already true.
                        if (item.hasChildren) {
                            val children = item.children!!
                            val lastIndex = children.size - 1
                            children.forEachIndexed { index, child ->
                                child.pin = item.pin
                                child.parent = item
                                child.isLastChild = index == lastIndex
                                child.groupType = item.groupType
                            }
                        }
                    }
                    // no divider is needed when neither the new page nor the loaded tail is pinned
                    var isPinned = true
                    if (!data.list.first().pin) {
                        // The tail is read after the footer was removed, so it is the last
                        // container or child row. Tail unpinned with page [Z unpinned] gives no
                        // divider; tail pinned with [X pinned, Y] puts one before Y; tail unpinned
                        // with [P pinned, Q] puts one before Q.
                        val lastItem = allItems.last() as ListContainerVOV2
                        if (!lastItem.pin) {
                            isPinned = false
                        }
                    }
                    for (item in data.list) {
                        if (isPinned && !item.pin) {
                            allItems.add(DividerItem())
                            isPinned = false
                        }
                        allItems.add(item)
                        if (item.isExpanded && item.hasChildren) {
                            allItems.addAll(item.children!!)
                        }
                    }
                    // The footer goes back last, as Ready, or as NoMoreData when hasMore is false.
                    currentItem.loadState = BottomState.Ready
                    if (!data.hasMore) {
                        currentItem.loadState = BottomState.NoMoreData
                    }
                    allItems.add(currentItem)
                    refreshAdapter((owner.binding as FragmentContainerListBinding).rv)
                    owner.currentPage = data
                }
                owner.isLoading = false
            }
        }
    }
}
