/*
 * A list item with no fields, typed MailSubGuide, that can travel in a Parcel. It writes a single
 * int and leaves reading to ParcelableFactory code 23.
 */
package app.mail;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import x3.ParcelableFactory;

public final class MailGuideItem implements BottomItem {
    public static final Parcelable.Creator<MailGuideItem> CREATOR = new ParcelableFactory(23);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.MailSubGuide;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The only value written, since the item holds no state.
        dest.writeInt(1);
    }
}
