/*
 * Holds nullable details of a conflicting user and makes them Parcelable so they can pass between
 * Android components. isMergeable checks that the token, user id and type are all non-blank, since
 * MergePreviewRequest needs all three as non-null strings. conflictMessageFromApi turns a null
 * message into an empty string.
 */
package com.norrenex.app.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreatorFactory

@Keep
data class ConflictUserInfo(
    val conflictName: String?,
    val conflictType: String?,
    val conflictUserId: String?,
    val conflictProofToken: String?,
    val conflictMsg: String?
) : Parcelable {

    /**
     * Blank counts as missing, so a token of only spaces makes this false.
     */
    fun isMergeable(): Boolean =
        !conflictProofToken.isNullOrBlank() &&
            !conflictUserId.isNullOrBlank() &&
            !conflictType.isNullOrBlank()

    fun conflictMessageFromApi(): String = conflictMsg?.trim().orEmpty()

    override fun describeContents() = 0

    /**
     * Writes the five fields in declaration order, and CREATOR must read them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conflictName)
        dest.writeString(conflictType)
        dest.writeString(conflictUserId)
        dest.writeString(conflictProofToken)
        dest.writeString(conflictMsg)
    }

    companion object {
        // Shared parcel creator; the index selects the ConflictUserInfo variant.
        @JvmField
        val CREATOR: Parcelable.Creator<ConflictUserInfo> = ParcelCreatorFactory(17)
    }
}
