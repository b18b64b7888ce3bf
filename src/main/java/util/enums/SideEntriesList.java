/*
 * Read-only list over an enum array. It answers contains, indexOf and lastIndexOf in constant time
 * by using each constant's ordinal as the index instead of scanning the array.
 */
package util.enums;

import collections.EntryList;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.AppUtils;

public final class SideEntriesList extends EntryList implements SideEntries, Serializable {
    /**
     * A constant is found only if it sits at the index equal to its ordinal, as it does in
     * values() order.
     */
    public final Enum[] entries;

    public SideEntriesList(Enum[] entries) {
        super(0);
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    /**
     * For example, with Side.values(), Top has ordinal 2, and entries[2] == Top returns true; a
     * constant of another enum with an in-range ordinal fails the identity check, and null or
     * non-enum values return false.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) obj;
        Enum[] entries = this.entries;
        int ordinal = entry.ordinal();
        Intrinsics.checkNotNullParameter(entries, "<this>");
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Out-of-range indexes throw, with a message built from the index and the size.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(AppUtils.joinWithSeparators(index, length, "index: ", ", size: "));
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Gives the same result as indexOf, since a constant can match only at the single position
     * given by its ordinal.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }
}
