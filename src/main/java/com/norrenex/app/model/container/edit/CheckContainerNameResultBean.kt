/*
 * Carries the result of a container-name check, a duplicate flag and an optional location, and
 * writes them to a Parcel in the order CREATOR must read them back.
 */
package com.norrenex.app.model.container.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class CheckContainerNameResultBean(
    val duplicate: Boolean,
    val location: String?
) : Parcelable {
    companion object {
        // Shared creator; the index selects which bean it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<CheckContainerNameResultBean> = ParcelCreator(17)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false, since it is not written as a
        // boolean.
        dest.writeInt(if (duplicate) 1 else 0)
        dest.writeString(location)
    }
}
