/*
 * A mailbox entry that pairs an address and its id with the owning container's id, title and a
 * source count. It shows up in bottom-item lists as DataItemType.MailBox and is written to a
 * Parcel one field at a time.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.ui.core.BottomItem
import app.ui.core.DataItemType

import parcels.EntrySource

@Keep
data class MailBoxBean constructor(
    val address: String,
    val addressId: String,
    val containerId: String,
    val containerTitle: String,
    val sourceCount: Int
) : BottomItem, Parcelable {
    override fun getDataItemType(): DataItemType {
        return DataItemType.MailBox
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MailBoxBean> =
            EntrySource(20) as Parcelable.Creator<MailBoxBean>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Four strings then one Int, in constructor order; CREATOR's reader must take them in exactly
     * this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(addressId)
        dest.writeString(containerId)
        dest.writeString(containerTitle)
        dest.writeInt(sourceCount)
    }
}
