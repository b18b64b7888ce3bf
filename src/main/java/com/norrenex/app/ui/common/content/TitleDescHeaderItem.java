/*
 * A list header with a title, a description and a depth, reported as a Header in both item-type
 * enums. It is written to a Parcel as title, desc, then depth, the order in which the CREATOR from
 * ParcelCreatorFactory(22) must read it back.
 */
package com.norrenex.app.ui.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;
import parcel.ParcelCreatorFactory;

public final class TitleDescHeaderItem implements ContentItem, BottomItem {
    public static final Parcelable.Creator<TitleDescHeaderItem> CREATOR = new ParcelCreatorFactory(22);
    public String title;
    public String desc;
    public final int depth;

    public TitleDescHeaderItem(String title, String desc, int depth) {
        this.title = title;
        this.desc = desc;
        this.depth = depth;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ContainerItemType getContainerItemType() {
        return ContainerItemType.Header;
    }

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.Header;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(depth);
    }

    public TitleDescHeaderItem() {
        // The no-argument form uses placeholder strings and a depth of -1.
        this("Title not set", "Desc not set", -1);
    }

    /** The description line, under the name that DescItemHolder reads. */
    public final String getDescription() {
        return desc;
    }
}
