/*
 * Holds seven nullable strings describing an item and its container.
 */
package com.norrenex.app.base.medai

import androidx.annotation.Keep

@Keep
data class MediaSessionRadio(
    val item_type: String?,
    val item_id: String?,
    val item_title: String?,
    val item_url: String?,
    val container_cover: String?,
    val container_description: String?,
    val container_title: String?,
)
