package com.norrenex.app.model.annotation

import androidx.annotation.Keep
import com.norrenex.app.home.data.SimpleTextNoteDetailVO

/**
 * The annotations of one note: the note's id, title and link, and every annotation on it.
 */
@Keep
data class NoteAnnotationPreviewBean(
    val id: String,
    val title: String?,
    val link: String?,
    val allList: List<SimpleTextNoteDetailVO> = emptyList(),
)
