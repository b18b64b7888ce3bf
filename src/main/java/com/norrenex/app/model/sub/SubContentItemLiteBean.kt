/*
 * A light record for one note inside a container: id, title, link, optional author and avatar
 * details, description, an update timestamp, a status and the oneself flag. All of it is packed
 * into a Parcel one field at a time.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcels.EntrySource

@Keep
data class SubContentItemLiteBean constructor(
    val noteId: String,
    val noteTitle: String,
    val link: String,
    val author: String?,
    val avatarUrl: String?,
    val avatarColor: String?,
    val description: String,
    val updateContainerTime: Long,
    val status: String,
    val oneself: Boolean
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubContentItemLiteBean> =
            EntrySource(24) as Parcelable.Creator<SubContentItemLiteBean>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SubListItemBean writes each child by calling this method directly, so changing the field
     * order or count here also changes the parent's Parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noteId)
        dest.writeString(noteTitle)
        dest.writeString(link)
        dest.writeString(author)
        dest.writeString(avatarUrl)
        dest.writeString(avatarColor)
        dest.writeString(description)
        dest.writeLong(updateContainerTime)
        dest.writeString(status)
        dest.writeInt(if (oneself) 1 else 0)
    }
}
