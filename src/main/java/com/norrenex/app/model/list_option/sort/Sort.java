/*
 * Sort direction with two constants, each carrying a lowercase string that toString returns, so
 * concatenating a Sort into text yields "asc" or "desc". reverse flips the direction, isAsc tests
 * it, and getIconId picks the drawable for it. Values cross components as Parcelables keyed by
 * constant name.
 */
package com.norrenex.app.model.list_option.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.norrenex.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import parcel.ParcelCreatorFactory;

@Keep
public enum Sort implements Parcelable {
    Desc("desc"),
    Asc("asc");

    private final String value;

    private static final EnumEntries<Sort> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Sort> getEntries() {
        return entries;
    }

    Sort(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name(), so the parcel holds the capitalised constant, for example "Asc", not the
        // lowercase value "asc".
        dest.writeString(name());
    }

    // Shared creator; the index selects the type it builds.
    public static final Creator<Sort> CREATOR = new ParcelCreatorFactory(33);


    public final String getValue() {
        return value;
    }

    public final boolean isAsc() {
        return this == Asc;
    }

    public final Sort reverse() {
        // With only two constants, anything that is not Asc is Desc, so Asc.reverse() gives Desc
        // and Desc.reverse() gives Asc; a third constant would also map to Asc.
        if (this == Asc) {
            return Desc;
        } else {
            return Asc;
        }
    }

    public final int getIconId() {
        return isAsc() ? R.drawable.img_list_option_asc : R.drawable.img_list_option_desc;
    }

}
