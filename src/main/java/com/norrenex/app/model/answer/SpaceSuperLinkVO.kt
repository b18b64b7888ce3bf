package com.norrenex.app.model.answer

import androidx.annotation.Keep

/**
 * One link (an article or a book) shown in the workspace modules: its title, cover, author and
 * link, with reading figures in extra.
 */
@Keep
data class SpaceSuperLinkVO(
    val id: String,
    val title: String?,
    val description: String?,
    val link: String?,
    val coverImg: String?,
    val author: String?,
    val authorCoverImg: String?,
    val publishTime: Long?,
    val createTime: Long?,
    val extra: Extra?,
)
