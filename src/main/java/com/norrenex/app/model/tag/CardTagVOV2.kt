/*
 * Holds a tag id and name that can be serialized with kotlinx.serialization and also parcelled as
 * two strings, id and then name.
 */
package com.norrenex.app.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CardTagVOV2(
    val id: String,
    val name: String,
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTagVOV2> = object : Parcelable.Creator<CardTagVOV2> {
            override fun createFromParcel(parcel: Parcel): CardTagVOV2 {
                // Both strings are read with !!, so a null in either position throws instead of
                // building a tag.
                return CardTagVOV2(parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CardTagVOV2?> {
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
    }
}
