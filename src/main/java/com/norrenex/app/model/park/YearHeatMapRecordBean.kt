/*
 * Parcelable record with a date string, a count and two flags; it has the same fields as
 * HeatMapRecordBean except iconResId.
 */
package com.norrenex.app.model.park

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class YearHeatMapRecordBean(
    val beginOfMonth:Boolean,
    val count:Int,
    val date:String,
    val today:Boolean
):Parcelable
