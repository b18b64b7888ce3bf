/*
 * Serializable user record, in which days is the only mutable field and defaults to zero.
 */
package com.norrenex.app.account

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * transferInfo may be null whatever transferDone holds.
 */
@Keep
@Serializable
data class User(
    val id: String,
    val isFollow: Boolean,
    val isContact: Boolean,
    val name: String,
    val avatar: String,
    var days: Int = 0,
    val transferDone: Boolean,
    val transferInfo: TransferInfo?
)
