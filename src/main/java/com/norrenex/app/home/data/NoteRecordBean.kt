/*
 * Parcelable record with two lists of SimpleTextNoteDetailVO; only id is var, so it can be set
 * after construction.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NoteRecordBean(
    val highlight: List<SimpleTextNoteDetailVO>,
    val note: List<SimpleTextNoteDetailVO>,
    var id: String?
) : Parcelable
