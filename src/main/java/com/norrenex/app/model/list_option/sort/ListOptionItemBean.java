/*
 * Immutable holder of a title, a description and an int icon id, written to a Parcel field by
 * field and rebuilt by the shared creator.
 */
package com.norrenex.app.model.list_option.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreatorFactory;

@Keep
public final class ListOptionItemBean implements Parcelable {

    private final String title;
    private final String desc;
    private final int iconId;

    // Shared creator; the index selects the type it builds.
    public static final Creator<ListOptionItemBean> CREATOR = new ParcelCreatorFactory(32);

    public ListOptionItemBean(String title, String desc, int iconId) {
        this.title = title;
        this.desc = desc;
        this.iconId = iconId;
    }

    public ListOptionItemBean(String title, int iconId) {
        // The two-argument form stores an empty description rather than null, so getDesc never
        // returns null for items built this way.
        this(title, "", iconId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public final String getDesc() {
        return desc;
    }


    public final int getIconId() {
        return iconId;
    }


    public final String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, desc, then iconId, and it has to match the order the parcel is
        // read back in; adding a field means changing both sides.
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(iconId);
    }
}
