/*
 * Pairs an id with an itemType string; both are required and non-null.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class NoteReqItem(
    val id: String,
    val itemType: String,
)
