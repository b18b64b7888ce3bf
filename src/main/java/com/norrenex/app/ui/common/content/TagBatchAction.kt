/*
 * A no-argument callback that runs one operation for the owning list fragment, chosen by kind: 0
 * reloads the first page, 1 archives, 2 unarchives, and any other kind deletes the selected items.
 * The three batch kinds share one pattern: read the selection, send its ids to homeApi, unwrap the
 * response through ResponseUtils and pass the Boolean result, the items and a follow-up code to
 * ArchiveResultAction.
 */
package com.norrenex.app.ui.common.content

import com.norrenex.app.home.data.IdListReqBody
import com.norrenex.app.model.common.content.ContainerItemVO
import app.util.ResponseUtils

class TagBatchAction(
    val owner: BaseContentListFragment2,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                owner.fetchFirstPageData()
            }

            1 -> {
                // The selection is read when the action runs, not when it is built, so it reflects
                // that moment; each item must be a ContainerItemVO or the cast throws.
                val items = owner.getSelectedItems()
                val resultLiveData = ResponseUtils.parseDataResponse(
                    owner.homeApi.archiveByIds(IdListReqBody(items.map { (it as ContainerItemVO).id })))
                ResponseUtils.consumeResult(resultLiveData, owner.activity)?.let { result ->
                    ResponseUtils.runIfAttached(
                        owner, ArchiveResultAction(result as Boolean, owner, items, 0))
                }
            }

            2 -> {
                val items = owner.getSelectedItems()
                val resultLiveData = ResponseUtils.parseDataResponse(
                    owner.homeApi.unarchiveByIds(IdListReqBody(items.map { (it as ContainerItemVO).id })))
                ResponseUtils.consumeResult(resultLiveData, owner.activity)?.let { result ->
                    ResponseUtils.runIfAttached(
                        owner, ArchiveResultAction(result as Boolean, owner, items, 3))
                }
            }

            else -> {
                val items = owner.getSelectedItems()
                val resultLiveData = ResponseUtils.parseDataResponse(
                    owner.homeApi.deleteByIds(IdListReqBody(items.map { (it as ContainerItemVO).id })))
                ResponseUtils.consumeResult(resultLiveData, owner.activity)?.let { result ->
                    ResponseUtils.runIfAttached(
                        owner, ArchiveResultAction(result as Boolean, owner, items, 2))
                }
            }
        }
    }
}
