/*
 * Describes one content block whose type is one of five string constants, with an optional url,
 * tag id and duration and a list of child items, and flattens it into a Parcel in a fixed field
 * order.
 */
package com.norrenex.app.home.data.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelableCreator

@Keep
data class IdeaBean(
    val type: String = TYPE_PARAGRAPH,
    val url: String? = null,
    val children: List<IdeaChildrenBean> = listOf(),
    val tagId: String? = null,
    val duration: Double? = null
) : Parcelable {

    companion object {
        const val TYPE_PARAGRAPH = "paragraph"
        const val TYPE_ORDERED_LIST = "ordered-list"
        const val TYPE_UNORDERED_LIST = "unordered-list"
        const val TYPE_IMAGE = "image"
        const val TYPE_AUDIO = "audio"

        @JvmField
        val CREATOR: Parcelable.Creator<IdeaBean> = ParcelableCreator(15)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
        // The count goes ahead of the children so a reader knows how many child records to
        // consume, and an empty list writes only 0.
        dest.writeInt(children.size)
        for (child in children) {
            child.writeToParcel(dest, flags)
        }
        dest.writeString(tagId)
        // A leading flag marks whether the duration follows
        if (duration == null) {
            // A 0 with no double after it lets a null duration survive the round trip, while 2.5
            // is written as 1 followed by 2.5.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(duration)
        }
    }
}
