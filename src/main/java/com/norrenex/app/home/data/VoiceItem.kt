/*
 * Holds an optional name and a voice type and writes them to a Parcel, name first and then type,
 * so whatever reads the parcel back must use that same order.
 */
package com.norrenex.app.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelableCreator

@Keep
data class VoiceItem(
    val name: String?,
    val voiceType: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceItem> = ParcelableCreator(13)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(voiceType)
    }
}
