/*
 * A list item with no fields, typed MailSubNewButton, that can travel in a Parcel. It writes a
 * single int and leaves reading to ParcelableFactory code 22.
 */
package app.mail;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import x3.ParcelableFactory;

public final class MailNewButtonItem implements BottomItem {
    public static final Parcelable.Creator<MailNewButtonItem> CREATOR = new ParcelableFactory(22);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.MailSubNewButton;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The only value written, since the item keeps no state of its own.
        dest.writeInt(1);
    }
}
