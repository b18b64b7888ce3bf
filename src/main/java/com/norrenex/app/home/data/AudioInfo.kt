/*
 * Parcelable audio collection with display metadata and its track list; only coverImageColor is
 * mutable, so it can be filled in after construction.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AudioInfo(
    val title: String?,
    val coverImg: String?,
    val author: String?,
    val containerTitle: String?,
    val audioList: List<AudioItem>?,
    var coverImageColor: String?,
    val id: String? = null,
) : Parcelable
