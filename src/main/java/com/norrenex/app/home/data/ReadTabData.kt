package com.norrenex.app.home.data

import androidx.annotation.Keep

import com.norrenex.app.model.review.NoteCardVO
import com.norrenex.app.model.tag.CardTagVOV2
import com.norrenex.app.ui.container.module.daily_record.DailyRecordV2VO
import com.norrenex.app.ui.container.module.daily_record.DailyRecordVO

import java.io.Serializable
import java.util.ArrayList

/**
 * app_home_read 阅读管理数据body
 */
@Keep
data class ReadTabData(
    val topEntry: List<TopEntryItemBean>,
    /**
     * 知识库列表
     */
    val  collection:List<CollectionItemBean>,

    /**
     * 所有标签列表
     */
    val tag:List<CardTagVOV2>,

    /**
     * 阅读书籍详情
     */
    val info:Info?,
    /**
     * 导入和阅读记录列表
     */
    val read:ArrayList<BrowseItemVO>?,

    /**
     * 阅读成就数据
     */
    val dailyRecord:DailyRecordVO?,

    /**
     * 阅读成就数据V2
     */
    val dailyRecordV2:DailyRecordV2VO?,
    /**
     * 阅读后笔记回顾
     */
    val review:NoteCardVO?,
) : Serializable
