/*
 * Holds the edited fields of an existing container, keyed by containerId, and writes them to a
 * Parcel as five strings in declaration order for CREATOR to read back.
 */
package com.norrenex.app.model.container.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class ContainerEditBean(
    val containerId: String,
    val title: String,
    val description: String?,
    val coverImg: String,
    val mainColor: String?
) : Parcelable {
    companion object {
        // Shared creator; the index selects which bean it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerEditBean> = ParcelCreator(19)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Swapping any two writes would shift values between string fields when the bean is read
        // back.
        dest.writeString(containerId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(coverImg)
        dest.writeString(mainColor)
    }
}
