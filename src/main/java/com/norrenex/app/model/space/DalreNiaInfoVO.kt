package com.norrenex.app.model.space

import androidx.annotation.Keep

/**
 * 空间模块信息
 * @param dataType 所有数据的指定类型
 * @param hasMore 是否还有更多数据
 * @param id 在服务器中的类型id
 * @param title 模块名字
 */
@Keep
data class DalreNiaInfoVO(
    val dataType: DataType,
    val hasMore: Boolean,
    val id: String,
    val title: String,
)
