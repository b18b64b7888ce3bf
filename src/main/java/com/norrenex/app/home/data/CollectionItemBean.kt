/*
 * Collection list entry that toMini converts into a ContainerEditBean.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep
import com.norrenex.app.model.container.list.ContainerEditBean

@Keep
data class CollectionItemBean(
    val title: String,
    val coverImg: String,
    val id: String,
    val pin: Boolean,
    val mainColor: String,
    val description: String
) {
    /**
     * Passes 0 as the second argument and leaves pin out of the copy.
     */
    fun toMini() = ContainerEditBean(id, 0, title, mainColor, description, coverImg)
}
