/*
 * Immutable carrier of a note id with a title, an abstract and a cover image, the same three text
 * fields that NoteInfoVO lets callers change. Each value is stored exactly as given, nulls
 * included.
 */
package com.norrenex.app.model.note;

import androidx.annotation.Keep;

@Keep
public final class UpdateNoteInfoParamDTO {
    private final String id;
    private final String title;
    private final String noteAbstract;
    private final String coverImg;

    public UpdateNoteInfoParamDTO(String id, String title, String noteAbstract, String coverImg) {
        this.id = id;
        this.title = title;
        this.noteAbstract = noteAbstract;
        this.coverImg = coverImg;
    }


    public final String getCoverImg() {
        return coverImg;
    }


    public final String getId() {
        return id;
    }


    public final String getNoteAbstract() {
        return noteAbstract;
    }


    public final String getTitle() {
        return title;
    }
}
