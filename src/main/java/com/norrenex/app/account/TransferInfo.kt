/*
 * Serializable pair of union IDs, either of which may be null.
 */
package com.norrenex.app.account

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TransferInfo(
    val oldUnionId: String?,
    val wxUnionId: String?,
)
