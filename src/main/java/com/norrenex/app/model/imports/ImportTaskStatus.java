/*
 * Enumerates the states an import task can be in. Each state carries a fixed integer code that
 * getValue returns: 1 to 6 in declaration order, with UNKNOWN set apart at -1.
 */
package com.norrenex.app.model.imports;

import androidx.annotation.Keep;

import app.imports2.ArgumentHelper;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum ImportTaskStatus {
    COMPLETED(1),
    PROCESSING(2),
    FAILED(3),
    CANCELED(4),
    UPLOADING(5),
    UPLOAD_FAILED(6),
    UNKNOWN(-1);

    public static final ArgumentHelper Companion = new ArgumentHelper();

    private final int value;

    ImportTaskStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    private static final EnumEntries $ENTRIES;

    static {
        // Built once at class load from values(), so getEntries lists the constants in declaration
        // order.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
