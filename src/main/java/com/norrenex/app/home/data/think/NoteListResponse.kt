/*
 * One page of notes plus paging state: hasMore, pageIndex and total.
 */
package com.norrenex.app.home.data.think

import androidx.annotation.Keep

@Keep
data class NoteListResponse(
    val list: List<NoteItemBean>? = emptyList(),
    val hasMore: Boolean = false,
    val pageIndex: Int = 0,
    val total: Int = 0,
)
