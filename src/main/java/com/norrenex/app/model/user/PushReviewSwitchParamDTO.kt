/*
 * Push review switch parameters, holding an on/off flag and an hour value.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class PushReviewSwitchParamDTO(val open: Boolean, val hour: Int)
