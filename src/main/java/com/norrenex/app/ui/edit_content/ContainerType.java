/*
 * Lists three container kinds, with getEntries returning a Kotlin EnumEntries list built once from
 * values(), in declaration order.
 */
package com.norrenex.app.ui.edit_content;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum ContainerType {
    TempStorage,
    Note,
    Container;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
