/*
 * Lists the kinds of container and answers two checks: isNoteList is true only for NOTE_LIST, and
 * isTemp is true only for STORAGE_BOX. The other three constants give false for both.
 */
package com.norrenex.app.model.container.list;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum ContainerType {

    STORAGE_BOX,
    ARCHIVE,
    TRASH,
    NOTE_LIST,
    CUSTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isNoteList() {
        return this == NOTE_LIST;
    }

    public final boolean isTemp() {
        return this == STORAGE_BOX;
    }
}
