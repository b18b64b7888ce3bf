/*
 * Has the same page shape as PagingDataVO, but for any item type and with no Parcel support.
 */
package com.norrenex.app.model.common

import androidx.annotation.Keep

@Keep
data class PagingDataVO2<T>(
    val list: ArrayList<T>,
    val total: Long,
    var hasMore: Boolean,
    val pageIndex: Int = 0,
    val pageSize: Int = 0
)
