/*
 * Stateless list item of the Divider data type. Its parcel holds only the int 1, and its CREATOR
 * comes from ParcelCreator with selector 3.
 */
package dataitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class DividerItem implements BottomItem {

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DataItemType getDataItemType() {
        // The type is fixed because the class has no fields.
        return DataItemType.Divider;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter((Object)parcel, "dest");
        parcel.writeInt(1);
    }

    static {
        CREATOR = new ParcelCreator(3);
    }

    public static final Parcelable.Creator<DividerItem> CREATOR;
}
