/*
 * Request body carrying a device token, with type set to "UMENG" unless the caller passes another
 * value.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class ReportDeviceTokenParamDTO (
    val deviceToken: String,
    val type: String = "UMENG"
)
