/*
 * Six string-matching operators for list filters, each holding a string equal to its own constant
 * name. Instances cross Android components as Parcelables and are rebuilt by the shared creator.
 */
package com.norrenex.app.model.list_option.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import parcel.ParcelCreatorFactory;

@Keep
public enum FilterOperate implements Parcelable {
    IS("IS"),
    IS_NOT("IS_NOT"),
    CONTAINS("CONTAINS"),
    NOT_CONTAINS("NOT_CONTAINS"),
    STARTS_WITH("STARTS_WITH"),
    ENDS_WITH("ENDS_WITH");

    private final String value;

    // Shared creator; the index selects the type it builds.
    public static final Creator<FilterOperate> CREATOR = new ParcelCreatorFactory(31);

    /**
     * Built from values() once when the class loads, so getEntries returns the same list on every
     * call instead of cloning the array each time.
     */
    private static final EnumEntries<FilterOperate> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FilterOperate> getEntries() {
        return entries;
    }

    FilterOperate(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the constant name; here it equals value, but renaming a constant would change
        // what goes into the parcel.
        dest.writeString(name());
    }


    public final String getValue() {
        return value;
    }
}
