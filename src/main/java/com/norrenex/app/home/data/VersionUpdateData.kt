/*
 * Holds a version record whose snake_case JSON keys Gson maps onto the camelCase fields, and
 * decides whether that record is newer than the installed app.
 */
package com.norrenex.app.home.data

import android.content.Context
import androidx.annotation.Keep
import app.base.AppContext
import com.google.gson.annotations.SerializedName

@Keep
data class VersionUpdateData(
    val desc: String,
    val title: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String,
    val forceUpdate: Boolean,
    @SerializedName("apk_size")
    val apkSize: Long
) {
    fun needUpdate(): Boolean {
        val context: Context = AppContext.getAppContext()
        val versionCode: Long =
            context.packageManager.getPackageInfo(
                context.packageName, 0
            )
                .longVersionCode
        // The result is true only when the record's code is above the installed long version code
        // and the download URL is non-empty; for example, 12 against an installed 11 with an empty
        // URL gives false.
        if (this.versionCode > versionCode && downloadUrl.length > 0) {
            return true
        }
        return false
    }
}
