/*
 * Parcelable holder of a mutable integer status; as a BottomItem it always reports the
 * IntegrationState item type.
 */
package com.norrenex.app.model.integration

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import app.ui.core.BottomItem
import app.ui.core.DataItemType

@Keep
@Parcelize
data class IntegrationStatusBean(
    var status: Int
): Parcelable, BottomItem {
    override fun getDataItemType(): DataItemType {
        return DataItemType.IntegrationState
    }
}
