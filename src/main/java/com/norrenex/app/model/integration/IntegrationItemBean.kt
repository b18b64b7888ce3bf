/*
 * One integration entry shown as a list row and passed between components as a Parcelable. Its
 * position flags and row type are mutable and set after construction. They are left out of
 * isSameWith and the parcel.
 */
package com.norrenex.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import app.parcel.ParcelableCreator

@Keep
data class IntegrationItemBean(
    val desc: String?,
    val icon: String,
    val platform: String,
    val data: IntegrationItemData? = null,
    val retry: Boolean?,
    val status: Int?,
    val title: String
): BottomItem, Parcelable {
    /**
     * These fields are not in the constructor, so the data class equals and copy ignore them.
     */
    var isFirst: Boolean = false
    var isLast: Boolean = false
    /**
     * Renamed so the property getter does not clash on the JVM with the overridden getDataItemType
     * method.
     */
    @get:JvmName("dataItemTypeValue")
    var dataItemType: DataItemType = DataItemType.IntegrationItem

    override fun getDataItemType(): DataItemType = dataItemType

    override fun describeContents(): Int {
        return 0
    }

    fun isSameWith(another: IntegrationItemBean): Boolean {
        return desc == another.desc && icon == another.icon && platform == another.platform && data == another.data && retry == another.retry && status == another.status && title == another.title
    }

    /**
     * Each nullable non-string field is preceded by a 0 or 1 presence int. For example, a false
     * retry writes 1 then 0, while a null retry writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(icon)
        dest.writeString(platform)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        if (retry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (retry) 1 else 0)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationItemBean> = ParcelableCreator(19)
    }
}
