/*
 * Pairs a nullable list of record items with a week-day list that is never null.
 */
package com.norrenex.app.ui.container.module.daily_record

import androidx.annotation.Keep

@Keep
data class DailyRecordVO(
    val todayRecord: ArrayList<DailyRecordItemVO>?,
    val weekDayInfo: ArrayList<WeekDayInfo>
)
