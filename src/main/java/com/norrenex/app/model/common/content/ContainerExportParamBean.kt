/*
 * Bundles the settings for exporting one container by id (format, sort order and field, an
 * optional cover image and a scene) and writes them to a Parcel as six strings in declaration
 * order.
 */
package com.norrenex.app.model.common.content

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class ContainerExportParamBean(
    val id: String,
    val coverImg: String? = null,
    val format: String,
    val sort: String,
    val sortBy: String,
    val scene: String = "default",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerExportParamBean> = ParcelCreator(8)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // coverImg may be null and writeString accepts null, so the reader must allow a null in
        // this second slot.
        dest.writeString(coverImg)
        dest.writeString(format)
        dest.writeString(sort)
        dest.writeString(sortBy)
        dest.writeString(scene)
    }
}
