/*
 * Groups search history records with the selectable note types, both as non-null lists.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    /**
     * 历史记录列表
     */
    val historySearchRecords: List<SearchHistoryRecord>,
    /**
     * 类型下拉列表
     */
    val noteTypes: List<SearchNoteType>
)
