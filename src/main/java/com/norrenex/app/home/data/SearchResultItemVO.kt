/*
 * Holds one search result card and flattens it into an Android Parcel, and also builds reader
 * launch parameters from the same fields. writeToParcel writes the fields in declaration order, so
 * whatever reads the parcel must read them back in exactly that order.
 */
package com.norrenex.app.home.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norrenex.app.home.data.edit.IdeaBean
import app.parcel.ParcelableCreator
import app.reader2.ReaderParams

@Keep
data class SearchResultItemVO(
    val cardContent: List<IdeaBean>,
    val cardContentString: String,
    val coverImg: String?,
    val createTime: String,
    val description: String,
    val id: String,
    val link: String?,
    val noteType: String,
    val oneself: Boolean,
    val position: String?,
    val quote: List<IdeaBean>,
    val quoteNote: Boolean,
    val quoteString: String,
    val quoteNoteId: String? = null,
    val quoteShowNoteInfo: Boolean = false,
    val quoteNoteTitle: String? = null,
    val quoteNoteDescription: String? = null,
    val quoteNoteCoverImg: String? = null,
    val status: String,
    val superType: String,
    val title: String,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultItemVO> = ParcelableCreator(11)
    }

    /**
     * A null link becomes an empty string, while position is passed through even when null.
     */
    fun convertReaderParams(): ReaderParams = ReaderParams(
        id,
        link ?: "",
        position,
        oneself, null, 112
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each list is written as its size followed by its items, so a reader knows how many
            // items to read.
            writeInt(cardContent.size)
            cardContent.forEach { it.writeToParcel(this, flags) }
            writeString(cardContentString)
            writeString(coverImg)
            writeString(createTime)
            writeString(description)
            writeString(id)
            writeString(link)
            writeString(noteType)
            // Booleans are stored as the int 1 or 0, for example oneself = true becomes 1.
            writeInt(if (oneself) 1 else 0)
            writeString(position)
            writeInt(quote.size)
            quote.forEach { it.writeToParcel(this, flags) }
            writeInt(if (quoteNote) 1 else 0)
            writeString(quoteString)
            // writeString accepts null, so the optional quote fields need no guard.
            writeString(quoteNoteId)
            writeInt(if (quoteShowNoteInfo) 1 else 0)
            writeString(quoteNoteTitle)
            writeString(quoteNoteDescription)
            writeString(quoteNoteCoverImg)
            writeString(status)
            writeString(superType)
            writeString(title)
        }
    }

    fun getProgressStatusText(context: Context): Pair<String, Int> {
        return Pair("", 100)
    }

    fun getCoverImgUrl(): String? = this.coverImg
}
