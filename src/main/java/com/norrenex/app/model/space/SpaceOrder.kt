package com.norrenex.app.model.space

import androidx.annotation.Keep
import serialization.VoiceData

/**
 * 空间排序信息
 * @param id 空间id
 * @param order 空间的排序
 */
@Keep
data class SpaceOrder(
    @VoiceData val id:String,
    @VoiceData val order:Int
)
