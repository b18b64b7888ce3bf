/*
 * Immutable payload variants for a timeline object: a note, compilation or tag, a raw-map
 * fallback, and an empty singleton, all under one sealed parent so a `when` over it can be
 * exhaustive.
 */
package com.norrenex.app.model.timeline

import androidx.annotation.Keep

import com.norrenex.app.home.data.edit.IdeaBean

@Keep
sealed class TimelineObjectPayload {
    /**
     * Unlike most fields here, quoteShowNoteInfo, cardContent and imageUrls are non-null, so they
     * must always be supplied.
     */
    @Keep
    data class Note(
        val id: String?,
        val noteId: String?,
        val sourceNoteId: String?,
        val noteType: String?,
        val superType: String?,
        val title: String?,
        val desc: String?,
        val link: String?,
        val position: String?,
        val oneself: Boolean?,
        val quoteString: String?,
        val quoteNoteId: String?,
        val quoteShowNoteInfo: Boolean,
        val quoteNoteTitle: String?,
        val quoteNoteDescription: String?,
        val quoteNoteCoverImg: String?,
        val cardContent: List<IdeaBean>,
        val coverUrl: String?,
        val richTextContent: String?,
        val cardText: String?,
        val imageUrls: List<String>,
        val audioDuration: Long?
    ) : TimelineObjectPayload()

    @Keep
    data class Compilation(
        val id: String?,
        val name: String?,
        val coverUrl: String?
    ) : TimelineObjectPayload()

    @Keep
    data class Tag(
        val id: String?,
        val name: String?
    ) : TimelineObjectPayload()

    /**
     * Keeps unrecognised data as a string-keyed map whose values may be null.
     */
    @Keep
    data class Unknown(val raw: Map<String, Any?>) : TimelineObjectPayload()

    /**
     * None is a singleton object, so every reference to it is the same instance.
     */
    @Keep
    object None : TimelineObjectPayload()
}
