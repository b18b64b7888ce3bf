/*
 * Names the two font file formats and the lowercase extension each uses, which NlFont appends
 * after a dot in its local file path. It is Parcelable by writing the constant's name.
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
public enum NlFontType implements Parcelable {

    Otf("otf"),
    Ttf("ttf");

    private final String ext;

    NlFontType(String ext) {
        this.ext = ext;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getExt() {
        return this.ext;
    }

    /**
     * Although declared after the methods, this is still initialised after the constants, because
     * enum constants are always created first; values() is therefore complete here.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Creator<NlFontType> CREATOR = new ParcelableCreator(2);


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(name());
    }
}
