/*
 * Request body for a merge preview, built from non-null ConflictUserInfo conflict fields.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class MergePreviewRequest(
    val conflictProofToken: String,
    val conflictType: String,
    val conflictUserId: String
)
