/*
 * Maps a space's id to its navigation kind: the exact ids THINKING and READING select the matching
 * SpaceType, TabType and tab icon, and any other id is an ordinary space. The checks below read
 * these derived values, which are recomputed from id on every access, and toTabInfo wraps the
 * space with its tab type.
 */
package com.norrenex.app.model.space

import com.norrenex.app.R
import com.norrenex.app.base.ui.navigation.SpaceType
import com.norrenex.app.base.ui.navigation.TabInfo
import com.norrenex.app.base.ui.navigation.TabType
import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * 空间信息
 * @param coverImg 封面地址
 * @param id 当前空间的id
 * @param title 空间名称
 */
@Keep
data class SpaceInfoVO(
    val coverImg: String,
    @Expose val id: String,//可能是几个特定的id，其中一个id可能启动一些默认功能，例如THINKING，READING
    @Expose val title: String
) {
    /**
     * Declared outside the constructor, so it is not part of the data class's equals, hashCode,
     * copy or toString.
     */
    @Expose
    var order = 0

    val spaceType: SpaceType
        get() = when (id) {
            "THINKING" -> SpaceType.THINKING
            "READING" -> SpaceType.READING
            else -> SpaceType.SPACE
        }
    val tabType: TabType
        get() = when (id) {
            "THINKING" -> TabType.THINKING
            "READING" -> TabType.READING
            else -> TabType.SPACE
        }
    /**
     * Any id besides the two defaults yields 0 rather than a drawable resource.
     */
    val iconId: Int
        get() = when (id) {
            "THINKING" -> R.drawable.ic_tab_thingking_selector
            "READING" -> R.drawable.ic_tab_reading_selector
            else -> 0
        }

    fun isDefault(): Boolean {
        return isThinking() || isReading()
    }

    fun isThinking(): Boolean {
        return spaceType == SpaceType.THINKING
    }

    fun isReading(): Boolean {
        return spaceType == SpaceType.READING
    }

    fun isSpace(): Boolean {
        return tabType == TabType.SPACE
    }

    fun toTabInfo():TabInfo{
        return TabInfo(tabType,this,null)
    }
    fun isMore(): Boolean {
        return tabType == TabType.MORE
    }
}
