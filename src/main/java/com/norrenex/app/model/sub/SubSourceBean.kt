/*
 * Carries two lists of SubSourceItemBean, an active list and a refused list, across a Parcel. Each
 * list is written as an int count followed by its items, active first. createFromParcel reads them
 * back in that same order and hands each item to SubSourceItemBean.CREATOR.
 */
package com.norrenex.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubSourceBean(
    val activeList: ArrayList<SubSourceItemBean>,
    val refuseList: ArrayList<SubSourceItemBean>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSourceBean> = object : Parcelable.Creator<SubSourceBean> {
            // Reads must mirror writeToParcel exactly: a count, then that many items, first for
            // the active list and then for the refused list. A count of 0 gives an empty list, not
            // null.
            override fun createFromParcel(parcel: Parcel): SubSourceBean {
                return SubSourceBean(
                    ArrayList<SubSourceItemBean>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(SubSourceItemBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<SubSourceItemBean>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(SubSourceItemBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<SubSourceBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Items are written with their own writeToParcel rather than writeParcelable, so no class name
     * is stored, and reading must call the item CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(activeList.size)
        activeList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(refuseList.size)
        refuseList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
