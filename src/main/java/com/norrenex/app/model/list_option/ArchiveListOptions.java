/*
 * Parcelable list options whose defaults sort by archive time, newest first, with every filter
 * left at its default value.
 */
package com.norrenex.app.model.list_option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.ParcelableCreator;

import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ArchiveListOptions extends BaseListOptions implements Parcelable {
    public static final Parcelable.Creator<ArchiveListOptions> CREATOR = new ParcelableCreator(24);

    public ArchiveListOptions() {
        // Mask 508 sets bits 4 through 256, so every argument after sort takes its default. The
        // null lists passed here become new empty ArrayLists.
        super(SortBy.ArchiveTime, Sort.Desc, false, null, null, null, null, null, false, 508, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the int 1 goes into the parcel; none of the sort or filter fields is written.
        dest.writeInt(1);
    }
}
