/*
 * Header of the integrations list: status, title and description, plus the bound and unbound item
 * lists. It acts as the header row and offers a header-only equality check and a fuller one. It is
 * parcelled by writing its fields and both lists in a fixed order.
 */
package com.norrenex.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import app.parcel.ParcelableCreator

@Keep
data class IntegrationBean(
    val desc: String,
    val status: Int,
    val title: String,
    val bind: List<IntegrationItemBean>,
    val unbound: List<IntegrationItemBean>
) : Parcelable, BottomItem {

    /**
     * Compares pairwise by index, so the same items in a different order count as different; a
     * size mismatch fails at once.
     */
    private fun isItemSameWith(list: List<IntegrationItemBean>, another: List<IntegrationItemBean>): Boolean {
        if (list.size != another.size) {
            return false
        }

        for (i in list.indices) {
            if (!list[i].isSameWith(another[i])) {
                return false
            }
        }

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getDataItemType(): DataItemType = DataItemType.Header

    /**
     * Ignores both item lists.
     */
    fun isHeaderSame(another: IntegrationBean): Boolean {
        return desc == another.desc &&
                status == another.status &&
                title == another.title
    }

    /**
     * Compares the header and the bind list, but not unbound.
     */
    fun isSameWith(another: IntegrationBean): Boolean {
        return desc == another.desc &&
                status == another.status &&
                title == another.title &&
                isItemSameWith(bind, another.bind)
    }

    /**
     * Writes each list as a count followed by its items inline, so a reader must take the counts
     * and items in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeInt(status)
        dest.writeString(title)
        dest.writeInt(bind.size)
        bind.forEach { bean -> bean.writeToParcel(dest, flags) }
        dest.writeInt(unbound.size)
        unbound.forEach { bean -> bean.writeToParcel(dest, flags) }
    }

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationBean> = ParcelableCreator(17)
    }
}
