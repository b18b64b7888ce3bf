package com.norrenex.app.model.space

import androidx.annotation.Keep

/**
 * 空间首页的快捷入口
 * @param dataType 可能对应的数据类型
 * @param icon 图标地址
 * @param id 快捷操作入口的id，可能是指定的一些id
 * @param title 名称
 */
@Keep
data class QuickEntrance(val dataType: DataType, val icon: String, val id: String, val title: String)
