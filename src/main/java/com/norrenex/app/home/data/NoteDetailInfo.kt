/*
 * Carries a note's full detail as a parcelable record, with tagList and favorite left mutable, and
 * checks whether any attached audio entry has a usable URL.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.norrenex.app.model.note.ContainerInfoVO
import com.norrenex.app.model.tag.CardTagVOV2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, and Keep stops
 * shrinking from stripping or renaming the class; favorite defaults to false when omitted.
 */
@Keep
@Parcelize
data class NoteDetailInfo(
    val author: String?,
    val collectDate: String,
    val container: ContainerInfoVO?,
    val noteAbstract: String?,
    val origin: String?,
    val publishDate: String,
    val readProgress: Float,
    val location: String,
    val readingDuration: Int,
    var tagList: List<CardTagVOV2>?,
    val title: String,
    val wordNumber: Int,
    val oneself: Boolean,
    val audioInfo: AudioInfo?,
    val translate: Boolean,
    var favorite: Boolean = false,
    val annotationCount: Long,
    val authorAvatar: String,
    val authorAvatarColor: String,
    val cardContentHTMLString: String,
    val coverImg: String,
    val createTime: String,
    val editTime: String,
    val estimatedReadingTime: Long,
    val id: String,
    val linkMd5: String,
    val noteType: String,
    val rootContainerId: String?,
    val sourceWebsite: String,
    val sourceWebsiteName: String,
    val subscribe: Boolean,
    val questionItems: List<NoteQuestionItem>?,
    val superType: String,
    val wordNumberReadTime: Long
) : Parcelable {
    /**
     * A null audioInfo or audioList falls through the elvis to false; otherwise it is true only if
     * some entry's url is non-blank, so URLs "" and " " give false.
     */
    fun containsAudio(): Boolean =
        audioInfo?.audioList?.any { !it.url.isNullOrBlank() } ?: false
}
