package com.norrenex.app.model.space

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * 空间排序信息
 * @param id 空间id
 * @param order 空间的排序
 */
@Keep
data class SpaceOrder(
    @Expose val id:String,
    @Expose val order:Int
)
