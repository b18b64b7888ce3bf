package com.norrenex.app.model.space;

import androidx.annotation.Keep;

import d0.ListUtils;

import util.enums.SideEntries;

/**
 * Declaration order fixes ordinal(); add new constants at the end so existing ordinals stay the
 * same.
 */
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
    
    private static final SideEntries entries;

    static {
        entries = ListUtils.entriesOf(values());
    }

    public static SideEntries getEntries() {
        return entries;
    }
}
