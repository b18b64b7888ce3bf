/*
 * Holds one required boolean bind flag, kept from code shrinking by @Keep.
 */
package com.norrenex.app.model.integration

import androidx.annotation.Keep

@Keep
data class KindleBindVO(
    val bind: Boolean
)
