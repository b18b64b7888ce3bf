/*
 * Carries a container id and an address id between Android components by writing both strings to a
 * Parcel; CREATOR comes from EntrySource, so its reader must take the two strings in this same
 * order.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcels.EntrySource

@Keep
data class EditMailLocationParamBean constructor(
    val containerId: String,
    val addressId: String
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EditMailLocationParamBean> =
            EntrySource(18) as Parcelable.Creator<EditMailLocationParamBean>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId)
        dest.writeString(addressId)
    }
}
