/*
 * Represents a tag in a tree that can be parcelled, deep-copied and shown as a list or container
 * item. Children are held as an optional nested list and are parcelled recursively by the same
 * CREATOR. Fields declared in the body, such as parent, isLastChild, isExpanded, groupType and
 * containerId, are runtime state that is neither parcelled nor copied. Equality is by identity,
 * while hashCode is derived from id.
 */
package com.norrenex.app.model.tag

import app.tag.serializer.GroupType

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norrenex.app.ui.common.content.ContainerItemType
import com.norrenex.app.ui.common.content.ContentItem

import app.ui.core.BottomItem
import app.ui.core.DataItemType

@Keep
data class ListTagVO(
    @get:JvmName("tagId") val id: String,
    var name: String,
    var content: String,
    val createTime: Long,
    val updateTime: Long,
    var children:  ArrayList<ListTagVO>? = null,
    val noteCount: Long,
    var sort: Double,
    var pin: Boolean,
    val index: Int,
    var pinTime: Long?,
    var parentId: String?,
) : Parcelable, BottomItem, ContentItem {

    var parent: ListTagVO? = null
    val hasChildren: Boolean get() = children?.isNotEmpty() ?: false


    var isLastChild: Boolean = true

    /**
     * Two instances are equal only when they are the same object, so a copy() result never equals
     * its source even with identical fields.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31
    }

    fun isChild(): Boolean {
        return parent != null
    }

    fun isParent(): Boolean {
        return hasChildren
    }

    /**
     * Builds a new instance from the constructor fields and copies each child recursively, so the
     * new tree shares no child lists with the source. Body fields such as parent and isExpanded
     * take their defaults.
     */
    fun copy(): ListTagVO {
        // Copy non-children fields
        val copyInstance = ListTagVO(
            id = id,
            name = name,
            content = content,
            createTime = createTime,
            updateTime = updateTime,
            noteCount = noteCount,
            sort = sort,
            pin = pin,
            index = index,
            pinTime = pinTime,
            parentId = parentId,
            children = null
        )

        // Deep copy children manually
        copyInstance.children = if (children != null) {
            ArrayList(children!!.map { it.copy() })
        } else {
            null
        }

        return copyInstance
    }

    var isExpanded: Boolean =false
    var groupType: GroupType = GroupType.Normal
    var containerId: String? = null

    override fun getDataItemType(): DataItemType = DataItemType.Tag
    override fun getContainerItemType(): ContainerItemType = ContainerItemType.Tag
    override fun isSelected(): Boolean = false
    override fun getId(): String = id

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListTagVO> = object : Parcelable.Creator<ListTagVO> {
            // After the two timestamps, a marker of 1 means a child count and that many tags
            // follow, each read recursively. Any other marker gives null children. pinTime uses
            // the same marker pattern.
            override fun createFromParcel(parcel: Parcel): ListTagVO {
                return ListTagVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    if(parcel.readInt() == 1){
                        ArrayList<ListTagVO>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(createFromParcel(parcel))
                            }
                        }
                    }else{ null },
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readInt() == 1,
                    parcel.readInt(),
                    if (parcel.readInt() == 1) { parcel.readLong() } else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ListTagVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(content)
        dest.writeLong(createTime)
        dest.writeLong(updateTime)
        // Writes a 1 marker, then the count and each child in full, or a lone 0 when children is
        // null, so an empty list and null stay distinct.
        if(children!=null) {
            dest.writeInt(1)
            dest.writeInt(children!!.size)
            children!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }else{dest.writeInt(0)}
        dest.writeLong(noteCount)
        dest.writeDouble(sort)
        dest.writeInt(if (pin) 1 else 0)
        dest.writeInt(index)

        if (pinTime != null) {
            dest.writeInt(1)
            dest.writeLong(pinTime!!)
        } else {
            dest.writeInt(0)
        }
        // parentId is written last and may be null, and readString returns it as null.
        dest.writeString(parentId)
    }
}
