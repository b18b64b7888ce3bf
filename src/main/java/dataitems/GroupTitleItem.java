/*
 * List item of the GroupTitle data type that carries a title and an optional start margin.
 */
package dataitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class GroupTitleItem implements BottomItem {

    public String title;

    /**
     * Starts as null and is not written to the parcel.
     */
    public Integer startMargin;

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.GroupTitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the title goes into the parcel, which is read back through the CREATOR from
        // ParcelCreator with selector 4.
        dest.writeString(title);
    }

    public GroupTitleItem(String str) {
        super();
        // A null title throws.
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    static {
        CREATOR = new ParcelCreator(4);
    }

    public static final Parcelable.Creator<GroupTitleItem> CREATOR;
}
