/*
 * Holds one top entry's name, icon, count text and scheme.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class TopEntryItemBean(
    val name: String,
    val icon: String,
    val count: String,
    val scheme: String
)
