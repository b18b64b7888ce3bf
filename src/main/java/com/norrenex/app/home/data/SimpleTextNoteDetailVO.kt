/*
 * Holds one text note card as a bottom list item and flattens it into an Android Parcel field by
 * field. writeToParcel writes each list as a count followed by each element's own writeToParcel,
 * the nullable quote as a 0/1 presence flag before its list, and booleans as ints. This write
 * order is the parcel format, so reading must consume fields in the same order.
 */
package com.norrenex.app.home.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.model.tag.CardTagVOV2

import app.ui.util.UiHelpers

import app.parcel.ParcelableCreator

import app.ui.core.BottomItem
import app.ui.core.DataItemType


@Keep
data class SimpleTextNoteDetailVO(
    var cardContent: List<IdeaBean>,
    val copyContent: List<String>,
    val id: String,
    val noteType: String,
    val originTagList: List<CardTagVOV2>,
    val position: String?,
    val quote: List<IdeaBean>?,
    val quoteNote: Boolean,
    var quoteString: String?,
    val showPositionBtn: Boolean,
    val superType: String,
    val createTime: Long,
    var tagList: List<CardTagVOV2>,
    val cardContentString: String?,
    val sourceFooter: String?,
    val sourceNoteId: String?,
    val timeFooter: String,
    val title: String,
    val quoteNoteId: String?=null,
    val quoteShowNoteInfo: Boolean=false,
    val quoteNoteTitle: String?=null,
    val quoteNoteDescription: String?=null,
    val quoteNoteCoverImg: String?=null,
) : BottomItem, Parcelable{
    /**
     * This selection flag sits outside the constructor, so it is left out of equals, hashCode,
     * copy and the parcel, and it reads false after a parcel round trip.
     */
    var isSelected = false
    /**
     * True only when both showPositionBtn and quoteNote are false; for example,
     * showPositionBtn=true gives false.
     */
    val quoteIsTitle: Boolean
        get() {
            return !showPositionBtn && !quoteNote
        }
    override fun getDataItemType(): DataItemType {
        return DataItemType.SimpleTextNoteDetail
    }
    /**
     * Returns true when the paragraph text built from cardContent is blank and at least one idea
     * has type "image" and a non-empty url. Any non-blank text returns false without checking the
     * ideas.
     */
    fun isPureImageCard(): Boolean {
        if (UiHelpers.buildParagraphText(cardContent).isBlank()) {
            for (idea in cardContent) {
                if (idea.type == "image" && !idea.url.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    companion object {

        // Shared creator; 12 selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTextNoteDetailVO> =
            ParcelableCreator<SimpleTextNoteDetailVO>(12)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells a reader how many IdeaBean entries follow before copyContent.
        dest.writeInt(cardContent.size)
        for (idea in cardContent) {
            idea.writeToParcel(dest, flags)
        }
        dest.writeStringList(copyContent)
        dest.writeString(id)
        dest.writeString(noteType)
        dest.writeInt(originTagList.size)
        for (tag in originTagList) {
            tag.writeToParcel(dest, flags)
        }
        dest.writeString(position)
        // Writing 0 marks a null quote, while an empty quote writes 1 and then size 0, so a reader
        // can tell the two apart.
        if(quote == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(quote.size)
            for (idea in quote) {
                idea.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (quoteNote) 1 else 0)
        dest.writeString(quoteString)
        dest.writeInt(if (showPositionBtn) 1 else 0)
        dest.writeString(superType)
        dest.writeLong(createTime)
        dest.writeInt(tagList.size)
        for (tag in tagList) {
            tag.writeToParcel(dest, flags)
        }
        dest.writeString(cardContentString)
        dest.writeString(sourceFooter)
        dest.writeString(sourceNoteId)
        dest.writeString(timeFooter)
        dest.writeString(title)
        dest.writeString(quoteNoteId)
        dest.writeInt(if (quoteShowNoteInfo) 1 else 0)
        dest.writeString(quoteNoteTitle)
        dest.writeString(quoteNoteDescription)
        dest.writeString(quoteNoteCoverImg)
    }


}
