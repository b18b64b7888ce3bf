/*
 * Pairs an id with the idea blocks for a new note.
 */
package com.norrenex.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class CreateNoteForAnotherReq(
    val id: String,
    val input: List<IdeaBean>
)
