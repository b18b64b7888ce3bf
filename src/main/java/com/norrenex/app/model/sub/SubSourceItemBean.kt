/*
 * Describes one sending address with its avatar colour, an optional avatar URL, an email count and
 * an optional display name, parcelled as five values in declaration order. The mutable isActive,
 * isTop and isBottom flags are declared outside the constructor. They are not parcelled and take
 * no part in equals, hashCode or copy. isBoth is true only when both position flags are set.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.ui.core.BottomItem
import app.ui.core.DataItemType

@Keep
data class SubSourceItemBean(
    val avatarColor: String,
    val avatarUrl: String?,
    val emailCount: Long,
    val fromAddress: String,
    val fromUserName: String?,
) : Parcelable, BottomItem {

    val isBoth get() = isTop && isBottom

    var isActive = true
    var isTop = false
    var isBottom = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarColor)
        dest.writeString(avatarUrl)
        dest.writeLong(emailCount)
        dest.writeString(fromAddress)
        dest.writeString(fromUserName)
    }

    override fun getDataItemType(): DataItemType = DataItemType.SubSource

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSourceItemBean> = object : Parcelable.Creator<SubSourceItemBean> {
            // avatarColor and fromAddress are read with !!, so a null in either position throws
            // NullPointerException. avatarUrl and fromUserName may come back null.
            override fun createFromParcel(parcel: Parcel): SubSourceItemBean {
                return SubSourceItemBean(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SubSourceItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
