/*
 * Parcelable request to pin or unpin one tag, written as the tag id string followed by the pin
 * flag as an int.
 */
package com.norrenex.app.model.tag;

import parcel.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TagPinParamBean implements Parcelable {
    /**
     * Built by ParcelCreatorFactory with argument 5; its reader has to take the id first and then
     * the flag.
     */
    public static final Parcelable.Creator<TagPinParamBean> CREATOR = new ParcelCreatorFactory(5);
    private final boolean pin;
    private final String tagId;

    public TagPinParamBean(String tagId, boolean pin) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.tagId = tagId;
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean getPin() {
        return this.pin;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.tagId);
        // true is written as 1 and false as 0, taking four bytes after the string.
        dest.writeInt(this.pin ? 1 : 0);
    }
}
