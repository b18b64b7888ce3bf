/*
 * Holds a note id, its new idea blocks and a flag that clears the quote.
 */
package com.norrenex.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class EditNoteReq(
    val id: String,
    val input: List<IdeaBean>,
    val clearQuote: Boolean
)
