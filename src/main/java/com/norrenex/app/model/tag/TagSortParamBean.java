/*
 * Parcelable pair of a double sort value and a tag id. They are written sort first and then id,
 * the opposite order to TagPinParamBean, which writes its id first.
 */
package com.norrenex.app.model.tag;

import parcel.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TagSortParamBean implements Parcelable {
    /**
     * Built by ParcelCreatorFactory with argument 6; its reader has to take the double before the
     * string.
     */
    public static final Parcelable.Creator<TagSortParamBean> CREATOR = new ParcelCreatorFactory(6);
    private final double sort;
    private final String tagId;

    public TagSortParamBean(double sort, String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.sort = sort;
        this.tagId = tagId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final double getSort() {
        return this.sort;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Order matters here: reading the id before the eight-byte double would misread both
        // values.
        dest.writeDouble(this.sort);
        dest.writeString(this.tagId);
    }
}
