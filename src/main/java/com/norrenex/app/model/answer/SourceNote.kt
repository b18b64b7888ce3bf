/*
 * Immutable note record with an optional description and cover image; @Keep keeps it intact when
 * code is shrunk.
 */
package com.norrenex.app.model.answer

import androidx.annotation.Keep

@Keep
data class SourceNote(
  val link: String,
  val description: String?,
  val id: String,
  val title: String,
  val status: String,
  val oneself: Boolean,
  val coverImg: String?
)
