/*
 * Holds the fields for creating a container, with an optional parent, and writes them to a Parcel
 * as five strings in declaration order so CREATOR can rebuild the bean.
 */
package com.norrenex.app.model.container.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class ContainerCreateBean(
    val parentId: String?,
    val title: String,
    val description: String?,
    val coverImg: String,
    val mainColor: String?
) : Parcelable {
    companion object {
        // Shared creator; the index selects which bean it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerCreateBean> = ParcelCreator(18)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable fields such as parentId go straight to writeString, which accepts null, so
        // reading must follow this exact order.
        dest.writeString(parentId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(coverImg)
        dest.writeString(mainColor)
    }
}
