/*
 * Holds one note and derives display data from its cardContent blocks: styled text, image
 * addresses, and whether any block is a paragraph.
 */
package com.norrenex.app.home.data.think

import android.text.SpannableStringBuilder

import androidx.annotation.Keep

import app.reader2.ReaderParams

import app.ui.util.UiHelpers

import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.model.tag.CardTagVOV2

/**
 * The list fields are nullable, so the helpers below guard cardContent with safe calls.
 */
@Keep
data class NoteItemBean(
    val id: String = "",
    val noteType: String = "",
    val title: String? = null,
    val tag: List<CardTagVOV2>? = emptyList(),
    val archived: Boolean = false,
    val autoReParse: Boolean = false,
    val createTime: Long = 0,
    val cardContent: List<IdeaBean>? = emptyList(),
) {
    /** 转为 ReaderParams */
    fun convertReaderParams() = ReaderParams(id, "", null, true, null, 112)

    /** 从 cardContent 构建带样式的文本 */
    fun getContent(): SpannableStringBuilder? = UiHelpers.buildParagraphText(cardContent)

    /** 提取 cardContent 中的图片地址 */
    fun getImageList(): List<String>? = cardContent?.let { with(UiHelpers) { it.extractImageUrls() } }

    /**
     * Returns false when cardContent is null or has no block of type "paragraph".
     */
    fun isContainsText(): Boolean =
        cardContent?.any { it.type == "paragraph" } ?: false
}
