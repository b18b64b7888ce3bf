/*
 * Carries a request to set one source address active or inactive, parcelled as an int flag
 * followed by the address.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubSourceUpdateParamBean(
    val active: Boolean,
    val sourceFromAddress: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSourceUpdateParamBean> =
            object : Parcelable.Creator<SubSourceUpdateParamBean> {
                // Read order must match writeToParcel: the flag first, then the address, which
                // must not be null.
                override fun createFromParcel(parcel: Parcel): SubSourceUpdateParamBean {
                    return SubSourceUpdateParamBean(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SubSourceUpdateParamBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 in an int, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(sourceFromAddress)
    }
}
