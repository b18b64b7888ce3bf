/*
 * Holds the single integer field todayThought, with no default value.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class Info(
    val todayThought: Int
)
