package com.norrenex.app.model.container.list;

import androidx.annotation.Keep;

import d0.e_2;

import util.enums.a_2;

@Keep
public enum ContainerType {

    STORAGE_BOX,
    ARCHIVE,
    TRASH,
    NOTE_LIST,
    CUSTOM;

    private static final a_2 $ENTRIES = e_2.s(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final boolean isNoteList() {
        return this == NOTE_LIST;
    }

    /**
     * Only STORAGE_BOX counts as temporary; ARCHIVE and TRASH do not.
     */
    public final boolean isTemp() {
        return this == STORAGE_BOX;
    }
}
