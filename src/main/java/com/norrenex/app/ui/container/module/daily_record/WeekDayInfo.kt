/*
 * Describes one day of a week as date and weekday strings plus read and today flags.
 */
package com.norrenex.app.ui.container.module.daily_record

import androidx.annotation.Keep

@Keep
data class WeekDayInfo(
    val date:String,
    val dayOfWeek:String,
    val read:Boolean,
    val today:Boolean,
)
