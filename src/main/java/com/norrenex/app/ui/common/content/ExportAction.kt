/*
 * A no-argument callback that runs one fixed operation on the given items for the owning list
 * fragment, chosen by kind. Kinds 0 to 3 export as Markdown, HTML, PDF or EPUB, and any unlisted
 * kind exports plain text. Kind 4 applies the items as tags to the fragment's selected notes and
 * passes the outcome to an ArchiveResultAction.
 */
package com.norrenex.app.ui.common.content

import com.norrenex.app.home.data.UpdateTagReqBody
import com.norrenex.app.model.tag.CardTagVOV2
import app.export.ExportFormat
import app.util.ResponseUtils

class ExportAction(
    val owner: BaseContentListFragment2,
    val items: List<Any>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                owner.doExport(items, ExportFormat.Markdown)
            }

            1 -> {
                owner.doExport(items, ExportFormat.Html)
            }

            2 -> {
                owner.doExport(items, ExportFormat.Pdf)
            }

            3 -> {
                owner.doExport(items, ExportFormat.Epub)
            }

            4 -> {
                // Each selected id must be a String and each item a CardTagVOV2, or the casts
                // throw ClassCastException; a null from consumeResult ends the action.
                val selectedIds = owner.getSelectedIds().map { it as String }
                val resultLiveData = ResponseUtils.parseDataResponse(
                    owner.tagApi.updateNoteTags(
                        UpdateTagReqBody(
                            selectedIds,
                            items.map { (it as CardTagVOV2).id })
                    )
                )
                ResponseUtils.consumeResult(resultLiveData, owner.activity)?.let { result ->
                    ResponseUtils.runIfAttached(
                        owner,
                        ArchiveResultAction(result as Boolean, owner, items, 1)
                    )
                }
            }

            else -> {
                owner.doExport(items, ExportFormat.Txt)
            }
        }
    }
}
