/*
 * Holds one record entry as immutable constructor fields plus one mutable flag.
 */
package com.norrenex.app.ui.container.module.daily_record

import androidx.annotation.Keep

@Keep
data class DailyRecordItemVO(
    val status:String,
    val oneself:Boolean,
    val link:String,
    val time:Long,
    val type:String,
    val id:String,
    val title:String,
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isLastItem = false
}
