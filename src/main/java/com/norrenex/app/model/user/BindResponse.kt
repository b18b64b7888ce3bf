/*
 * Holds a boolean status and an optional ConflictUserInfo, which may be null.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class BindResponse(
    val status: Boolean,
    val conflictUserInfo: ConflictUserInfo?
)
