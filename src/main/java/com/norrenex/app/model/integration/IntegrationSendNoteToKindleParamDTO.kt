/*
 * Wraps a non-null list of string ids, which may be empty.
 */
package com.norrenex.app.model.integration

import androidx.annotation.Keep

@Keep
data class IntegrationSendNoteToKindleParamDTO(
    val idList: List<String>
)
