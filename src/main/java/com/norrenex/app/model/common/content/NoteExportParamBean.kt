/*
 * Carries the export format and the ids of the notes to export, with invoker and scene tags that
 * default to "normal" and "default", and writes them to a Parcel.
 */
package com.norrenex.app.model.common.content

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class NoteExportParamBean(
    val format: String,
    val idList: List<String>,
    val invoker: String = "normal",
    val scene: String = "default",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteExportParamBean> = ParcelCreator(11)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(format)
        // The ids go out as one string list between format and invoker, so any reader must read
        // them in that position.
        dest.writeStringList(idList)
        dest.writeString(invoker)
        dest.writeString(scene)
    }
}
