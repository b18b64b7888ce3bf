package com.norrenex.app.model.space

import androidx.annotation.Keep

/**
 * 空间首页信息
 * @param coverImg 空间封面
 * @param moduleList 空间模块
 * @param footer 空间页脚
 * @param quickEntranceList 快捷操作
 * @param id 空间id
 * @param title 空间首页的名称
 * @param headerImg 空间顶部背景
 */
@Keep
data class SpaceVO(
    val coverImg: String,
    val moduleList: List<DalreNiaVO>,
    val footer: String,
    val quickEntranceList:List<QuickEntrance>?,
    val id: String,
    val title: String,
    val headerImg: String
)
