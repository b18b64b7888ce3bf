package com.norrenex.app.model.space

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * 空间模块信息
 * @param data 数据的具体JSON对象
 * @param dataType 所有数据的指定类型
 * @param hasMore 是否还有更多数据
 * @param id 在服务器中的类型id
 * @param title 模块名字
 */
@Keep
data class DalreNiaVO(
    val data: JsonElement?,
    val dataType: DataType,
    val hasMore: Boolean,
    val id: String,
    val title: String,
){
    /**
     * Drops the JSON data payload; the other four fields carry over unchanged.
     */
    fun toInfo():DalreNiaInfoVO{
        return DalreNiaInfoVO(
            dataType,
            hasMore,
            id,
            title
        )
    }
}
