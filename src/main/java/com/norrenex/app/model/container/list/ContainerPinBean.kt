/*
 * Pairs a container id with its pin state and writes both to a Parcel, id first, in the order
 * CREATOR must read them.
 */
package com.norrenex.app.model.container.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class ContainerPinBean(
    val containerId: String,
    val pin: Boolean
) : Parcelable {
    companion object {
        // Shared creator; the index selects which bean it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerPinBean> = ParcelCreator(23)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId)
        // The pin flag is stored as an int, 1 when pinned and 0 otherwise.
        dest.writeInt(if (pin) 1 else 0)
    }
}
