/*
 * Holds one page of Parcelable items with the overall total, a more-pages flag and the page
 * position, and writes them in a fixed order to a Parcel for passing between Android components.
 */
package com.norrenex.app.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class PagingDataVO<T : Parcelable>(
    val list: ArrayList<out T>,
    val total: Long,
    var hasMore: Boolean,
    val pageIndex: Int = 0,
    val pageSize: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingDataVO<*>> = ParcelCreator(6)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Element count first, then each element as a parcelable
        dest.writeInt(list.size)
        for (item in list) {
            dest.writeParcelable(item, flags)
        }
        dest.writeLong(total)
        // The flag goes out as an int, 1 for true and 0 for false, after the total and before
        // pageIndex and pageSize, so any reader must take the fields in this same order.
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(pageIndex)
        dest.writeInt(pageSize)
    }
}
