/*
 * Lists the time windows a user can pick, each pairing a value with a display label. toString
 * returns the value, not the label, so concatenating LastMonth gives "lastMonth".
 */
package com.norrenex.app.model.review;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum TimeRange {
    LastMonth("lastMonth", "最近1个月"),
    LastQuarter("lastQuarter", "最近3个月"),
    LastHalfYear("lastHalfYear", "最近6个月"),
    LastYear("lastYear", "最近1年"),
    AllTime("allTime", "全部");

    private static final EnumEntries entries;
    private final String displayName;
    private final String value;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Takes value first and then displayName, in the same order as the constant declarations
     * above.
     */
    TimeRange(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
