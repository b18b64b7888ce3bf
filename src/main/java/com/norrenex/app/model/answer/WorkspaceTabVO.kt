/*
 * One tab entry: a title, an optional icon and a type string.
 */
package com.norrenex.app.model.answer

import androidx.annotation.Keep

@Keep
data class WorkspaceTabVO(
  val title: String,
  val icon: String?,
  val type: String
)
