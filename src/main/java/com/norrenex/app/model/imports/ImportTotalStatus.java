/*
 * Enumerates the overall states of an import. Each carries a fixed integer code from getValue: 1
 * to 3 for the known states and -1 for UNKNOWN.
 */
package com.norrenex.app.model.imports;

import androidx.annotation.Keep;

import app.imports2.ImportTotalStatusCompanion;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum ImportTotalStatus {
    COMPLETED(1),
    PROCESSING(2),
    FAILED(3),
    UNKNOWN(-1);

    public static final ImportTotalStatusCompanion Companion = new ImportTotalStatusCompanion();

    private final int value;

    ImportTotalStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    private static final EnumEntries $ENTRIES;

    static {
        // Filled once at class load from values(), so getEntries keeps declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
