/*
 * Carries seven upload fields, including a start and an expiry time, across a Parcel;
 * writeToParcel writes them in declared order with no null markers.
 */
package com.norrenex.app.model.cos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class UploadTokenBean(
    val expireTime: Long,
    val id: String,
    val key: String,
    val path: String,
    val startTime: Long,
    val token: String,
    val uri: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UploadTokenBean> =
            ParcelCreator<UploadTokenBean>(26) as Parcelable.Creator<UploadTokenBean>
    }

    /**
     * Parcel values are read back by position, so whatever reads this must take the two longs and
     * five strings in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(expireTime)
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(path)
        dest.writeLong(startTime)
        dest.writeString(token)
        dest.writeString(uri)
    }
}
