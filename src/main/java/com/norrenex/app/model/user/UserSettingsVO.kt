/*
 * User push settings: both push toggles are mutable in place, while the daily reminder hour and
 * minute can only change by creating a new object.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class UserSettingsVO(
    /**是否开启点赞、收藏类推送 */
    var enableCollectPush: Boolean,
    /**是否开启复习类推送 */
    var enableReviewPush: Boolean,
    /**每日复习提醒小时 */
    val reviewPushHour: Int,
    /**每日复习提醒分钟 */
    val reviewPushMinute: Int
)
