/*
 * Holds one search hit with its text, card and quote content and the fields of a quoted note, most
 * of them nullable, plus a derived processing flag.
 */
package com.norrenex.app.ui.search

import androidx.annotation.Keep
import com.norrenex.app.home.data.edit.IdeaBean

@Keep
data class SearchResultItemVO(
    val cardContent: List<IdeaBean>?,
    val cardContentString: String?,
    val coverImg: String?,
    val createTime: Long?,
    val description: String?,
    val id: String,
    val link: String?,
    val noteType: String?,
    val oneself: Boolean,
    val position: String?,
    val quote: List<IdeaBean>?,
    val quoteNote: Boolean,
    val quoteString: String?,
    val quoteNoteId:String?=null,
    val quoteShowNoteInfo:Boolean=false,
    val quoteNoteTitle:String?=null,
    val quoteNoteDescription:String?=null,
    val quoteNoteCoverImg:String?=null,
    val status: String?,
    val superType: String?,
    val title: String?
) {
    /**
     * True for null or any status but SUCCESS and FAILED, so a missing status counts as still
     * processing.
     */
    val isProcessing
        get() = (status != "SUCCESS") && status != "FAILED"
}
