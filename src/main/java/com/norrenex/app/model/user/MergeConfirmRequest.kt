/*
 * Request body confirming a merge; mergeSessionId must be non-null here, though MergePreviewVO
 * returns it nullable.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class MergeConfirmRequest(
    val confirmText: String,
    val conflictProofToken: String,
    val conflictType: String,
    val conflictUserId: String,
    val mergeSessionId: String
)
