/*
 * Holds one container list entry with optional child containers and shows it in a list UI as a
 * bottom item grouped by its pin flag. Edits pass through ContainerEditBean: getContainerEditBean
 * copies the editable fields out, and updateFrom writes title, description, cover and color back
 * in place, leaving id, count, sort and times untouched. writeToParcel flattens every constructor
 * field into a Parcel in a fixed order.
 */
package com.norrenex.app.model.container.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.tag.serializer.GroupType
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import com.norrenex.app.model.note.ContainerInfoVO
import com.norrenex.app.model.note.IContainerBase
import parcel.ParcelCreator

@Keep
data class ListContainerVOV2(
    override val id: String,
    override val contentCount: Int,
    var sort: Double,
    override var title: String,
    override var description: String?,
    override var coverImg: String,
    override var mainColor: String,
    var pin: Boolean,
    override val createTime: Long,
    override val updateTime: Long,
    override val type: ContainerType,
    val children: ArrayList<ContainerInfoVO>? = null,
    val showExportBtn: Boolean = false,
    val showPushBtn: Boolean = false,
) : IContainerBase, Parcelable, BottomItem {
    /**
     * These are declared in the body, so copy, equals and hashCode ignore them and writeToParcel
     * skips them; a copied or unparcelled entry starts as not first, not last and expanded.
     */
    var isFirst = false
    var isLast = false
    var isExpanded = true

    fun getContainerEditBean(): ContainerEditBean {
        // A null description becomes an empty string here, so a round trip through updateFrom
        // replaces null with empty.
        return ContainerEditBean(
            id,
            contentCount,
            title,
            mainColor,
            description ?: "",
            coverImg
        )
    }

    override fun getDataItemType(): DataItemType = DataItemType.ContainerListItem

    fun getGroupType() = if (pin) GroupType.Pin else GroupType.Normal

    val hasChildren: Boolean
        get() = !children.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    fun updateFrom(editBean: ContainerEditBean) {
        title = editBean.title
        description = editBean.description
        coverImg = editBean.coverImg
        mainColor = editBean.mainColor
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ListContainerVOV2> =
            ParcelCreator<ListContainerVOV2>(25) as Parcelable.Creator<ListContainerVOV2>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(contentCount)
        dest.writeDouble(sort)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(coverImg)
        dest.writeString(mainColor)
        dest.writeInt(if (pin) 1 else 0)
        dest.writeLong(createTime)
        dest.writeLong(updateTime)
        dest.writeString(type.name)
        // A leading 0 or 1 flag tells null from empty: two children write 1, 2, then each child's
        // fields, while an empty list writes 1, 0.
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            children.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (showExportBtn) 1 else 0)
        dest.writeInt(if (showPushBtn) 1 else 0)
    }
}
