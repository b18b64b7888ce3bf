/*
 * Parcelable pair holding an optional mailbox container id and a visibility flag: the id is
 * written first and may be null, then the flag as 1 or 0, and CREATOR must read them in that
 * order.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcels.EntrySource

@Keep
data class MailBoxInfoBean constructor(
    val mailBoxContainerId: String?,
    val showMailBox: Boolean
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MailBoxInfoBean> =
            EntrySource(21) as Parcelable.Creator<MailBoxInfoBean>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mailBoxContainerId)
        dest.writeInt(if (showMailBox) 1 else 0)
    }
}
