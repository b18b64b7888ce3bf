/*
 * Models a parcelable reading document and works out display values from its raw fields: a full
 * cover address, a formatted creation date, and a progress label with a percentage. The private
 * coverImg and progress fields are read only by these derived members. convertReaderParams packs
 * the id and link for the reader.
 */
package com.norrenex.app.home.data

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep

import app.base.AppContext
import app.reader2.ReaderParams
import app.callbacks.DimenUtils

import com.norrenex.app.R
import com.norrenex.app.model.tag.CardTagVOV2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReadDocItem(
    val id: String,
    val title: String?,
    val description: String?,
    val link: String?,
    val content: String?,
    private val coverImg: String?,
    val createTime: Long,
    val tagList: List<CardTagVOV2>?,
    /** 阅读进度,范围:0-1,double形式 */
    private val progress: Double,
    /** 子项目数 */
    val subNoteSize: Int,
    /** 是否已归档 */
    var archived: Boolean = false,
    /** 所在位置 */
    val location: String?,
    /** 类型 */
    val itemType: String,
): Parcelable {
    companion object {
        const val LOCATION_STORAGE_BOX = "STORAGE_BOX"
        const val LOCATION_WASTE_BASKET = "WASTE_BASKET"
        const val LOCATION_NOTE_LIST = "NOTE_LIST"
        const val LOCATION_ARCHIVE = "ARCHIVE"
        const val LOCATION_CUSTOM_CONTAINER = "CUSTOM_CONTAINER"
    }

    /**
     * A missing link becomes an empty string, so ReaderParams is never given a null link.
     */
    fun convertReaderParams(): ReaderParams {
        return ReaderParams(
            id,
            link?: "",
            null,
            true, null, 112,
        )
    }

    /**
     * Null or empty gives an empty string, not a bare base address. An absolute http or https
     * value is returned unchanged. Any other value is joined to a base chosen by
     * AppContext.isProductEnv(); for example, "img/a.png" becomes that base followed by
     * "img/a.png".
     */
    val coverImgUrl: String
        get() {
            //去除空字符串的情况
            if(coverImg.isNullOrEmpty()) return ""
            // 首先判断 coverImg 是否已经是一个完整的网络链接
            if (coverImg.startsWith("http://") || coverImg.startsWith("https://")) {
                return coverImg
            }

            // 根据运行环境选择基准地址
            val baseUrl = if (AppContext.isProductEnv()) {
                "https://api.primary.example/"
            } else {
                "https://api.secondary.example/"
            }

            // 将基准地址与 coverImg 相拼接，得到完整的 URL
            return baseUrl + coverImg
        }

    /**
     * Built again on each access, using the device's default locale and time zone, with createTime
     * read as epoch milliseconds.
     */
    val formatDate : String
        get() = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(createTime))

    /**
     * The 0–1 progress is scaled to percent, so 0.456 gives 45.6 and falls in the reading branch.
     * There DimenUtils.toInt turns it into both the label argument and the returned number. A
     * value of zero or below returns 0, and 1 or above returns 100.
     */
    fun getProgressStatusText(context: Context): Pair<String, Int> {
        // 按进度百分比返回状态文字和百分比数值
        val percentage = progress * 100
        return if (percentage <= 0) {
            Pair(context.getString(R.string.app_res__data_details_banner_setting_not_read), 0)
        } else if (percentage < 100) {
            Pair(
                context.getString(
                    R.string.app_res__data_details_banner_reading,
                    DimenUtils.toInt(percentage)
                ), DimenUtils.toInt(percentage)
            )
        } else {
            Pair(context.getString(R.string.app_res__data_details_banner_setting_finish), 100)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
