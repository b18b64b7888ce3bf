/*
 * Holds a container id that defaults to null and idea blocks that default to an empty list.
 */
package com.norrenex.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class CreateNoteReq(
    val containerId: String? = null,
    val input: List<IdeaBean> = listOf()
)
