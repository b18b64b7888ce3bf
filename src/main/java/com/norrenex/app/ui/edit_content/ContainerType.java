package com.norrenex.app.ui.edit_content;

import androidx.annotation.Keep;

import common.ListUtils;

import kotlin.enums.EnumEntries;

/**
 * Kept through shrinking so the constant names stay as written.
 */
@Keep
public enum ContainerType {
    TempStorage,
    Note,
    Container;

    private static final EnumEntries $ENTRIES = ListUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
