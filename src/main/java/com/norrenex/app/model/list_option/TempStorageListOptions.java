/*
 * Parcelable list options whose defaults sort by creation time, newest first, with every filter
 * left at its default value.
 */
package com.norrenex.app.model.list_option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreatorFactory;

import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TempStorageListOptions extends BaseListOptions implements Parcelable {
    public static final Parcelable.Creator<TempStorageListOptions> CREATOR = new ParcelCreatorFactory(30);

    public TempStorageListOptions() {
        // Mask 508 defaults every argument after sort, so the null lists passed here are replaced
        // by new empty ArrayLists.
        super(SortBy.CreateTime, Sort.Desc, false, null, null, null, null, null, false, 508, null);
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
