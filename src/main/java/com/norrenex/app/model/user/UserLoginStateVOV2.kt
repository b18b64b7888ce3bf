/*
 * Login result pairing a status flag and token with the user, whose field can be reassigned after
 * creation.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class UserLoginStateVOV2(
    val status: Boolean,
    val token: String,
    var user: UserVOV2
)
