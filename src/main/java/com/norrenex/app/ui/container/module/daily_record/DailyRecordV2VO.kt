/*
 * Pairs nullable lists of timeline events and week-day entries; either list may be missing.
 */
package com.norrenex.app.ui.container.module.daily_record

import androidx.annotation.Keep
import com.norrenex.app.model.timeline.TimeLineEventVO

@Keep
data class DailyRecordV2VO(
    val todayRecord: ArrayList<TimeLineEventVO>?,
    val weekDayInfo: ArrayList<WeekDayInfo>?
)
