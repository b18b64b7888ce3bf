/*
 * A note type entry with a display name, an icon string, and a type key.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class SearchNoteType(
    val name: String,
    val icon: String,
    val type: String
)
