/*
 * Lists ten data type constants that have no fields, so callers can only go by name and ordinal.
 * getEntries returns them in declaration order, and reordering the constants changes their
 * ordinals.
 */
package com.norrenex.app.model.space;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum DataType {
    NOTE_1,
    NOTE_2,
    CONTAINER_1,
    CONTAINER_2,
    AUTHOR_1,
    NOTE_3,
    TAG_1,
    GLANCE_1,
    NOTE_4,
    NOTE_5;
    
    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
