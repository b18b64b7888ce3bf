/*
 * Tracks which download stage a font is in, using three states, and makes them Parcelable by
 * writing the constant's name. Because the name rather than the ordinal is written, reordering the
 * constants leaves parcels unchanged, but renaming one changes what is written.
 */
package com.norrenex.app.model.font_config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableCreator;

import kotlin.enums.EnumEntries;

@Keep
public enum DownloadState implements Parcelable {

    NotDownload,
    Downloading,
    Downloaded;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Parcelable.Creator<DownloadState> CREATOR = new ParcelableCreator(0);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(name());
    }
}
