/*
 * Parcelable parameters for creating a mail address: an optional container id, a flag asking for a
 * new mailbox container, and a prefix. They are written to a Parcel in declaration order, and the
 * EntrySource-backed CREATOR must read them back in that order.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcels.EntrySource

@Keep
data class MailAddressCreateParamBean constructor(
    val containerId: String?,
    val createMailBoxContainer: Boolean,
    val prefix: String
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MailAddressCreateParamBean> =
            EntrySource(19) as Parcelable.Creator<MailAddressCreateParamBean>
    }

    // A new mailbox container is requested when no existing container is given.
    constructor(containerId: String?, prefix: String) : this(
        containerId, containerId == null, prefix
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // containerId may be null here, which Parcel.writeString accepts.
        dest.writeString(containerId)
        // The Boolean travels as an Int, 1 for true and 0 for false, so the reader must turn it
        // back into a Boolean.
        dest.writeInt(if (createMailBoxContainer) 1 else 0)
        dest.writeString(prefix)
    }
}
