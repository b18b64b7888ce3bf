/*
 * Wraps a single required email string; this type is not Parcelable.
 */
package com.norrenex.app.model.integration

import androidx.annotation.Keep

@Keep
data class IntegrationKindleParamDTO(
    val email: String
)
