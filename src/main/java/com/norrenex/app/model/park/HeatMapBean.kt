/*
 * Parcelable data holder that groups a month number and a flag with a list of HeatMapRecordBean
 * entries.
 */
package com.norrenex.app.model.park

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HeatMapBean(
    val containBeginOfMonth:Boolean,
    val month:Int,
    val records: List<HeatMapRecordBean>
):Parcelable
