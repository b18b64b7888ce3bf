package com.norrenex.app.model.font_config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import d0.e_2;

import eh.j;

import app.parcel.ParcelableCreator;

import util.enums.a_2;

@Keep
public enum DownloadState implements Parcelable {

    NotDownload,
    Downloading,
    Downloaded;

    private static final a_2 $ENTRIES = e_2.s(values());

    public static final Parcelable.Creator<DownloadState> CREATOR = new ParcelableCreator(0);

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "dest");
        // The constant's name is written, not its ordinal. Renaming a constant changes the parcel
        // data, while reordering the constants does not.
        parcel.writeString(name());
    }
}
