/*
 * Lists the three content tab choices, each with a string id and a drawable resource, and makes
 * the constants Parcelable so they can be passed between Android components.
 */
package com.norrenex.app.model.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.norrenex.app.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum ContentTabType implements Parcelable {
    Index("index", R.drawable.popup_menu_index),
    Subset("subset", R.drawable.popup_menu_list),
    Tag("tag", R.drawable.popup_menu_tag);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<ContentTabType> CREATOR = new ParcelCreator(10);
    private final String id;
    private final int imgId;

    ContentTabType(String id, int imgId) {
        this.id = id;
        this.imgId = imgId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }

    public final int getImgId() {
        return this.imgId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Writes the constant name, such as Index, not the id string index; renaming a constant
        // changes the written value, so the reading side must resolve that same name.
        parcel.writeString(name());
    }
}
