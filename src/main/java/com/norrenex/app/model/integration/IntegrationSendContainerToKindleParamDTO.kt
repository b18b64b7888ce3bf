/*
 * Groups a required id with sort and sortBy strings, all non-null.
 */
package com.norrenex.app.model.integration

import androidx.annotation.Keep

@Keep
data class IntegrationSendContainerToKindleParamDTO(
    val id: String,
    val sort: String,
    val sortBy: String,
)
