/*
 * One history entry: a keyword plus type names, which may be null.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class SearchHistoryRecord(
    /**
     * 关键词
     */
    val keyword: String,
    /**
     * 类型名称
     */
    val typeName: List<String>?
)
