/*
 * A list header with a title and a count, reported as a Header in both item-type enums and written
 * to a Parcel as title, then count.
 */
package com.norrenex.app.ui.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;
import parcel.ParcelCreatorFactory;

public final class TitleHeaderItem implements ContentItem, BottomItem {
    public static final Parcelable.Creator<TitleHeaderItem> CREATOR = new ParcelCreatorFactory(21);
    public String title;
    public int count;

    public TitleHeaderItem(String title, int count) {
        this.title = title;
        this.count = count;
    }

    public final void setTitle(String title) {
        this.title = title;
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
        dest.writeInt(count);
    }

    public TitleHeaderItem(int mask) {
        // Only bit 2 of mask matters: when set it gives a count of -1, when clear 0, so mask 3
        // yields -1 and mask 1 yields 0; the title is the placeholder "Title not set".
        this("Title not set", (mask & 2) != 0 ? -1 : 0);
    }

    /** Whether the header's filter is on; kept on screen only, not in the parcel. */
    public boolean selected;

    /** Sets the title, as a restored header hands it on. */
    public final void applyTitle(String title) {
        setTitle(title);
    }
}
