/*
 * Parcelable data holder with three integer counters; Parcelize generates the parceling code and
 * @Keep keeps the class through code shrinking.
 */
package com.norrenex.app.model.park

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TodayItemBean (
    val readCount:Int,
    val noteCount:Int,
    val readTime:Int
): Parcelable
