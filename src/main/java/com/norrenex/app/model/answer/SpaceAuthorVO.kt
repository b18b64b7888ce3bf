/*
 * Holds an author's cover image, id, name and note count; it is written to a Parcel field by field
 * and reported as a Pathfinder item.
 */
package com.norrenex.app.model.answer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import parcel.ParcelCreator

@Keep
data class SpaceAuthorVO(
  val coverImg: String?,
  val id: String,
  val name: String,
  val noteCount: Long
) : Parcelable, BottomItem {
  /**
   * Returns 0 because no special objects such as file descriptors are written.
   */
  override fun describeContents() = 0
  /**
   * Fields are written in constructor order, so whatever reads them back must read the same types
   * in the same order: nullable string, string, string, long.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(coverImg)
    dest.writeString(id)
    dest.writeString(name)
    dest.writeLong(noteCount)
  }

  companion object {
    // Shared creator; index 0 selects this type
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<SpaceAuthorVO> = ParcelCreator<SpaceAuthorVO>(0) as Parcelable.Creator<SpaceAuthorVO>
  }

  override fun getDataItemType(): DataItemType = DataItemType.Pathfinder
}
