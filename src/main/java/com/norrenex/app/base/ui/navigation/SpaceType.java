package com.norrenex.app.base.ui.navigation;

import androidx.annotation.Keep;

import util.ListUtils;

import kotlin.enums.EnumEntries;

@Keep
public enum SpaceType {
    READING,

    THINKING,

    SPACE;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = ListUtils.toEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
