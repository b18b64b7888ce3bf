/*
 * Pairs a container id with a Double sort value and writes them to a Parcel, the string before the
 * double, in the order CREATOR must read them.
 */
package com.norrenex.app.model.container.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class ContainerSortBean(
    val containerId: String,
    val sort: Double
) : Parcelable {
    companion object {
        // Shared creator; the index selects which bean it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerSortBean> = ParcelCreator(24)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId)
        // writeDouble keeps the full Double value, so 2.5 reads back as 2.5.
        dest.writeDouble(sort)
    }
}
