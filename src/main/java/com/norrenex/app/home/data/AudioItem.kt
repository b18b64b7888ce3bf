/*
 * One parcelable audio track with URL, encoding, voice and an optional duration that defaults to
 * null.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AudioItem(
    val url: String?,
    val encoding: String?,
    val voice: VoiceItem?,
    val duration: Long? = null,
) : Parcelable
