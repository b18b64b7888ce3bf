/*
 * Describes one container's detail, including its first page of content, counts, appearance, tabs
 * and display flags, and serves as the header entry of a content list. writeToParcel and
 * CREATOR.createFromParcel handle the constructor fields in exactly the same order, so adding,
 * removing or reordering a field means changing both. toMini copies the editable fields out to a
 * ContainerEditBean, and updateFrom copies them back after the ids are checked to match.
 */
package com.norrenex.app.model.container.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norrenex.app.model.common.PagingDataVO
import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.model.common.content.ContentTabType
import com.norrenex.app.model.container.list.ContainerEditBean
import com.norrenex.app.model.list_option.CardType
import com.norrenex.app.model.tag.CardTagVOV2
import com.norrenex.app.ui.common.content.ContainerItemType
import com.norrenex.app.ui.common.content.ContentItem

@Keep
data class ContainerDetailVO(
    val content: PagingDataVO<ContainerItemVO>,
    val contentCount: Int,
    var coverImg: String,
    val createTime: Long,
    var description: String,
    @get:JvmName("containerId") val id: String,
    var mainColor: String,
    val pin: Boolean,
    val sort: Double,
    var title: String,
    val type: String,
    val oneself: Boolean,
    val level: Int,
    val updateTime: Long,
    val updaterAvatarUrl: String?,
    val emailSubscribe: Boolean,
    val addressIdList: ArrayList<String>?,
    val tabList: ArrayList<TabBean>?,
    val updaterAvatarColor: String?,
    val updaterName: String?,
    val showExportBtn: Boolean,
    val showPushBtn: Boolean
) : Parcelable, ContentItem {
    /**
     * This field and cardTypes are not constructor parameters and are never written to the parcel,
     * so an instance recreated from a parcel starts with both lists empty.
     */
    var filterTags = arrayListOf<CardTagVOV2>()
    var cardTypes = arrayListOf<CardType>()

    /**
     * The item always reports itself as the list header and is never selected.
     */
    override fun getContainerItemType(): ContainerItemType = ContainerItemType.Header

    override fun isSelected(): Boolean = false
    override fun getId(): String = id

    /**
     * The first tab whose isSelect() is true decides the result. When tabList is null, or no tab
     * is selected, the result falls back to ContentTabType.Index.
     */
    val currentTab: ContentTabType
        get() {
            val selectTab =
                tabList?.find { it.isSelect() }
            return selectTab?.tabType ?: ContentTabType.Index
        }

    /**
     * Only id, contentCount and the four editable text fields are carried over. Every other
     * property stays on this object.
     */
    fun toMini(): ContainerEditBean {
        return ContainerEditBean(
            id, contentCount, title,
            mainColor, description, coverImg
        )
    }

    fun updateFrom(mini: ContainerEditBean) {
        // A plain Exception is thrown when the ids differ, so a bean for another container cannot
        // overwrite this one.
        if (mini.id != this.id) {
            throw Exception("不能从不同的Bean更新")
        }
        this.title = mini.title
        // A null description from the bean becomes an empty string, because description here
        // cannot be null.
        this.description = mini.description ?: ""
        this.coverImg = mini.coverImg
        this.mainColor = mini.mainColor
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The content page is written first, so createFromParcel must read it first through
        // PagingDataVO.CREATOR.
        content.writeToParcel(dest, flags)
        dest.writeInt(contentCount)
        dest.writeString(coverImg)
        dest.writeLong(createTime)
        dest.writeString(description)
        dest.writeString(id)
        dest.writeString(mainColor)
        // Booleans are stored as 1 or 0. The reader treats only 1 as true.
        dest.writeInt(if (pin) 1 else 0)
        dest.writeDouble(sort)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeInt(if (oneself) 1 else 0)
        dest.writeInt(level)
        dest.writeLong(updateTime)
        dest.writeString(updaterAvatarUrl)
        dest.writeInt(if (emailSubscribe) 1 else 0)
        // writeStringList also accepts null, and createStringArrayList gives null back for it.
        dest.writeStringList(addressIdList)
        val tabListFinal = this.tabList
        // tabList is stored as a presence flag, then a count, then each tab. For example, two tabs
        // are written as 1, 2, tab0, tab1, while a null list is written as just 0.
        if (tabListFinal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabListFinal.size)
            tabListFinal.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(updaterAvatarColor)
        dest.writeString(updaterName)
        dest.writeInt(if (showExportBtn) 1 else 0)
        dest.writeInt(if (showPushBtn) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android find the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ContainerDetailVO> {
        override fun createFromParcel(parcel: Parcel): ContainerDetailVO {
            // The read order mirrors writeToParcel field by field. Each `!!` read throws if that
            // slot held null.
            return ContainerDetailVO(
                content = PagingDataVO.CREATOR.createFromParcel(parcel) as PagingDataVO<ContainerItemVO>,
                contentCount = parcel.readInt(),
                coverImg = parcel.readString()!!,
                createTime = parcel.readLong(),
                description = parcel.readString()!!,
                id = parcel.readString()!!,
                mainColor = parcel.readString()!!,
                pin = parcel.readInt() == 1,
                sort = parcel.readDouble(),
                title = parcel.readString()!!,
                type = parcel.readString()!!,
                oneself = parcel.readInt() == 1,
                level = parcel.readInt(),
                updateTime = parcel.readLong(),
                updaterAvatarUrl = parcel.readString(),
                emailSubscribe = parcel.readInt() == 1,
                addressIdList = run {
                    parcel.createStringArrayList()
                },
                tabList = run {
                    val notNull = parcel.readInt() == 1
                    if (notNull) {
                        val size = parcel.readInt()
                        // The list is created with the count as its capacity before the tabs are
                        // read one by one.
                        val arrayList = ArrayList<TabBean>(size)
                        for (i in 0 until size) {
                            arrayList.add(TabBean.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    } else {
                        null
                    }
                },
                updaterAvatarColor = parcel.readString(),
                updaterName = parcel.readString(),
                showExportBtn = parcel.readInt() == 1,
                showPushBtn = parcel.readInt() == 1,
            )
        }

        override fun newArray(size: Int): Array<ContainerDetailVO?> {
            return arrayOfNulls(size)
        }

        /** What the default getFilterUnread answers: not filtered. */
        @JvmStatic
        fun defaultFilterUnread(): Boolean = false

        /** What the default setFilterUnread does with a value: nothing. */
        @JvmStatic
        fun createSetFilterUnreadDefault(filterUnread: Boolean?): Unit? = Unit
    }

    // Unread-filter callbacks; defaults report "not filtered" and ignore updates.
    var getFilterUnread: () -> Boolean = { false }

    /**
     * Neither callback is written to the parcel, so a recreated instance gets these defaults back.
     */
    var setFilterUnread: (Boolean) -> Unit = { }
}
