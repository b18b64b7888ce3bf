/*
 * Lists the three kinds of space, READING, THINKING and SPACE, and caches their entries once for
 * getEntries.
 */
package com.norrenex.app.base.ui.navigation;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum SpaceType {
    READING,

    THINKING,

    SPACE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
