/*
 * A container row shown in bottom lists as DataItemType.SubListItem. It holds the container's id,
 * content count, title, optional color and its note children, and toMini turns it into a
 * ContainerEditBean.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norrenex.app.model.container.list.ContainerEditBean

import app.ui.core.BottomItem
import app.ui.core.DataItemType

import parcels.EntrySource

@Keep
data class SubListItemBean constructor(
    val containerId: String,
    val containerContentCount: Int,
    val containerTitle: String,
    val containerMainColor: String?,
    val children: List<SubContentItemLiteBean>
) : Parcelable, BottomItem {
    override fun getDataItemType(): DataItemType {
        return DataItemType.SubListItem
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubListItemBean> =
            EntrySource(25) as Parcelable.Creator<SubListItemBean>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null color falls back to "#46A006"; the last three arguments are always two empty strings
     * and false.
     */
    fun toMini(): ContainerEditBean {
        return ContainerEditBean(
            containerId,
            containerContentCount,
            containerTitle,
            containerMainColor ?: "#46A006",
            "",
            "",
            false
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId)
        dest.writeInt(containerContentCount)
        dest.writeString(containerTitle)
        dest.writeString(containerMainColor)
        // The size comes first, 0 for an empty list, so a reader knows how many child records
        // follow. Each child is then written raw through its own writeToParcel, with no class
        // name, in SubContentItemLiteBean's layout.
        dest.writeInt(children.size)
        children.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
