/*
 * Pairs card content text with the note it comes from, under its own id.
 */
package com.norrenex.app.model.answer

import androidx.annotation.Keep

@Keep
data class SpaceSuperRichTextVO(
  val cardContentString: String,
  val sourceNote: SourceNote,
  val id: String
)
