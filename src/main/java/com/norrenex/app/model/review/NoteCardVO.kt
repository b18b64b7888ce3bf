/*
 * A parcelable data class holds one note card's content blocks, copy text, tags, quote details,
 * footers and metadata, and presents itself as a list item of one fixed type. Some lists and
 * fields are var, so callers can replace or edit them after construction. The isSelected flag
 * lives outside the constructor and is skipped when parceling. quoteIsTitle and isPureImageCard
 * work out display decisions from the stored fields alone.
 */
package com.norrenex.app.model.review

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.model.tag.CardTagVOV2
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.ui.util.UiHelpers

@Keep
@Parcelize
data class NoteCardVO(
    var cardContent: MutableList<IdeaBean>,
    val copyContent: MutableList<String>,
    val id: String,
    val noteType: String,
    val originTagList: MutableList<CardTagVOV2>,
    val position: String?,
    val quote: MutableList<IdeaBean>?,
    val quoteNote: Boolean,
    var quoteString: String?,
    val showPositionBtn: Boolean,
    val superType: String,
    val createTime: Long,
    var tagList: MutableList<CardTagVOV2>,
    val cardContentString: String?,
    val sourceFooter: String?,
    val sourceNoteId: String?,
    val timeFooter: String,
    val title: String,
    val archived: Boolean,
    val author: String,
    val autoReParse: Boolean,
    val cardContentBlock: MutableList<String>?,
    val cardContentHTMLString: String,
    val coverImg: String,
    val description: String,
    val editTime: String,
    val link: String,
    val linkMd5: String,
    val location: String,
    val oneself: Boolean,
    val progress: Long,
    val quoteNoteTitle: String?,
    val quoteShowNoteInfo: Boolean = false,
    val quoteNoteDescription: String? = null,
    val quoteNoteCoverImg: String? = null,
    val source: String,
    val status: String,
    val voiceLength: Long,
    val wordNumber: Long,
    val quoteNoteId: String? = null
) : BottomItem, Parcelable {

    /**
     * Every instance reports the same item type, whatever its noteType or superType.
     */
    override fun getDataItemType(): DataItemType {
            return DataItemType.SimpleTextNoteDetail
        }

    /**
     * Because it is excluded from the parcel, a restored instance runs this initializer again and
     * starts unselected.
     */
    @IgnoredOnParcel
    var isSelected: Boolean = false

    /**
     * This is true only when both flags are false. For example, showPositionBtn false with
     * quoteNote false gives true, while showPositionBtn true always gives false.
     */
    val quoteIsTitle: Boolean
        get() {
            return if (showPositionBtn) {
                false
            } else {
                !quoteNote
            }
        }

    // A card without any paragraph text that holds at least one image with a url
    fun isPureImageCard(): Boolean {
        // The scan for images runs only when the combined paragraph text is blank. Any non-blank
        // text returns false even if images are present, and images with a null or empty url are
        // ignored.
        val paragraphText = UiHelpers.buildParagraphText(cardContent)
        if (paragraphText.isBlank()) {
            for (i in cardContent) {
                if (i.type == "image") {
                    val url = i.url
                    if (!url.isNullOrEmpty()) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
