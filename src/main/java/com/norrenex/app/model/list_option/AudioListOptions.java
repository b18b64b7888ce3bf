/*
 * Holds how an audio list is shown: the sort field, its direction, an optional tag filter and
 * compact mode. It does not extend BaseListOptions. It crosses process boundaries as a Parcelable,
 * and writeToParcel writes its four fields in a fixed order.
 */
package com.norrenex.app.model.list_option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.ParcelableCreator;

import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AudioListOptions implements Parcelable {
    public static final Parcelable.Creator<AudioListOptions> CREATOR = new ParcelableCreator(25);

    private SortBy sortBy;
    private Sort sort;
    private String filterTag;
    private boolean isCompactMode;

    public AudioListOptions() {
        // Mask 15 sets all four low bits, so this yields CreateTime, Desc, no tag filter and
        // compact mode off.
        this(null, null, null, false, 15, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getFilterTag() {
        return this.filterTag;
    }

    public final Sort getSort() {
        return this.sort;
    }

    public final SortBy getSortBy() {
        return this.sortBy;
    }

    public final boolean isCompactMode() {
        return this.isCompactMode;
    }

    public final void setCompactMode(boolean isCompactMode) {
        this.isCompactMode = isCompactMode;
    }

    public final void setFilterTag(String filterTag) {
        this.filterTag = filterTag;
    }

    public final void setSort(Sort sort) {
        // sortBy and sort must stay non-null because writeToParcel calls methods on them; a null
        // here is rejected with an exception.
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    public final void setSortBy(SortBy sortBy) {
        Intrinsics.checkNotNullParameter(sortBy, "<set-?>");
        this.sortBy = sortBy;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This order is the parcel layout: sortBy, sort, filterTag, then compact mode as 1 or 0.
        // Whatever reads the parcel back must read the fields in the same order.
        this.sortBy.writeToParcel(dest, flags);
        this.sort.writeToParcel(dest, flags);
        dest.writeString(this.filterTag);
        dest.writeInt(this.isCompactMode ? 1 : 0);
    }

    /**
     * Only sortBy and sort are checked; filterTag may be null, as the defaulting constructor
     * passes it.
     */
    public AudioListOptions(SortBy sortBy, Sort sort, String filterTag, boolean isCompactMode) {
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.sortBy = sortBy;
        this.sort = sort;
        this.filterTag = filterTag;
        this.isCompactMode = isCompactMode;
    }

    // Fills in defaults for the arguments whose bit is set in mask.
    public AudioListOptions(SortBy sortBy, Sort sort, String filterTag, boolean isCompactMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? SortBy.CreateTime : sortBy, (mask & 2) != 0 ? Sort.Desc : sort, (mask & 4) != 0 ? null : filterTag, (mask & 8) != 0 ? false : isCompactMode);
    }
}
