/*
 * Request body pairing a scene string with a verification code that defaults to null.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class ChangeBindBody(
    val scene: String,
    val verificationCode: String? = null
)
