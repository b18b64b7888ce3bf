/*
 * The two card kinds a list can be filtered by. Each pairs an upper-case value string with a
 * display name and is passed between processes as a Parcelable.
 */
package com.norrenex.app.model.list_option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.ParcelableCreator;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

@Keep
public enum CardType implements Parcelable {
    SuperLink("SUPER_LINK", "文章"),
    SuperRichText("SUPER_RICH_TEXT", "想法");

    private final String displayName;
    private final String value;

    public static final Parcelable.Creator<CardType> CREATOR = new ParcelableCreator(27);

    /**
     * Returns value rather than the constant name, and filterTypeIdsToString joins this text, e.g.
     * "SUPER_LINK".
     */
    @Override
    public String toString() {
        return value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * filterTypeNamesToString shows this when it is the only selected type.
     */
    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getValue() {
        return this.value;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The parcel holds the constant name, e.g. "SuperLink", not value.
        dest.writeString(name());
    }

    CardType(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    private static final EnumEntries $ENTRIES;
    static {

        CardType[] AllCardType = values();
        // Built once at class load, keeping declaration order for getEntries.
        $ENTRIES = EnumEntriesKt.enumEntries(AllCardType);


    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
