/*
 * Names the four tab kinds, adding MORE to the space kinds, and offers identity checks on them;
 * isReadingOrThinking is true for exactly READING and THINKING, so SPACE and MORE both give false.
 */
package com.norrenex.app.base.ui.navigation;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum TabType {
    READING,

    THINKING,

    SPACE,

    MORE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isReading() {
        return this == READING;
    }

    public final boolean isReadingOrThinking() {
        return this == READING || this == THINKING;
    }

    public final boolean isThinking() {
        return this == THINKING;
    }
}
