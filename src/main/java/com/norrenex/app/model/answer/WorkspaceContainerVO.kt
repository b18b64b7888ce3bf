/*
 * Workspace with a title, an optional cover and color, its linked content list, and a count stored
 * separately from that list.
 */
package com.norrenex.app.model.answer

import androidx.annotation.Keep

@Keep
data class WorkspaceContainerVO(
  val contentCount: Long,
  val contentList: List<SpaceSuperLinkVO>,
  val coverImg: String?,
  val id: String,
  val mainColor: String?,
  val title: String,
  val updateTime: String
)
