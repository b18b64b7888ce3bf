/*
 * Push switch parameter that carries only an on/off flag.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class PushSwitchParamDTO(val open: Boolean)
