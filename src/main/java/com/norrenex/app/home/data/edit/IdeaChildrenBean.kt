/*
 * Carries one node of a rich-text tree (text, style, tag id, link and nested children) and
 * flattens it into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must use
 * the same field order: text, type, bold, tagId, a children flag with count and children, then
 * url. Any field change has to be made in both places.
 */
package com.norrenex.app.home.data.edit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IdeaChildrenBean(
    var text: String = "",
    val type: String? = null,
    val bold: Boolean = false,
    val tagId: String? = null,
    val children: List<IdeaChildrenBean>? = null,
    val url: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(type)
        // Bold is stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (bold) 1 else 0)
        dest.writeString(tagId)
        // A single 0 marks null children, while an empty list writes 1 then size 0, so null and
        // empty survive the round trip separately.
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            // Each child writes its own full layout in place, so the tree is written depth-first.
            children.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(url)
    }

    companion object {
        const val TYPE_TAG = "tag"

        @JvmField
        val CREATOR: Parcelable.Creator<IdeaChildrenBean> = object : Parcelable.Creator<IdeaChildrenBean> {
            override fun createFromParcel(source: Parcel): IdeaChildrenBean {
                // The empty-string fallback keeps text non-null, matching its default.
                val text = source.readString() ?: ""
                val type = source.readString()
                val bold = source.readInt() == 1
                val tagId = source.readString()
                // The flag is read before the size, mirroring the writer.
                val children = if (source.readInt() == 1) {
                    val size = source.readInt()
                    buildList<IdeaChildrenBean> {
                        repeat(size) {
                            // nested children are written recursively, so read them the same way
                            add(createFromParcel(source))
                        }
                    }
                } else null
                val url = source.readString()
                return IdeaChildrenBean(text, type, bold, tagId, children, url)
            }

            override fun newArray(size: Int): Array<IdeaChildrenBean?> = arrayOfNulls(size)
        }
    }
}
