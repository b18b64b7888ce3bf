/*
 * Parcelable record of one date string with a count and two flags; iconResId is null when no value
 * is given.
 */
package com.norrenex.app.model.park

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HeatMapRecordBean(
    val beginOfMonth:Boolean,
    val count:Int,
    val date:String,
    val today:Boolean,
    val iconResId:Int? = null
):Parcelable
