/*
 * Fields a list can be sorted by, each with a lowercase key that getValue and toString return and
 * a display name. Like Sort, each constant is written to a parcel by its constant name and rebuilt
 * by the shared creator.
 */
package com.norrenex.app.model.list_option.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import parcel.ParcelCreatorFactory;

@Keep
public enum SortBy implements Parcelable {
    UpdateTime("updateTime", "按更新时间排序"),

    /**
     * Count and Position share the display name "EMPTY", so getDisplayName alone cannot tell them
     * apart; use the constant or its value instead.
     */
    Count("count", "EMPTY"),

    Position("position", "EMPTY"),
    ArchiveTime("archiveTime", "按归档时间排序"),
    EditTime("editTime", "按编辑时间排序"),
    Title("title", "按名称排序"),
    Progress("progress", "按阅读进度排序"),
    CreateTime("createTime", "按创建时间排序");


    private final String value;
    private final String displayName;

    private static final EnumEntries<SortBy> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SortBy> getEntries() {
        return entries;
    }

    SortBy(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Returns value, for example "archiveTime" for ArchiveTime, while writeToParcel writes
        // name(), which is "ArchiveTime"; the two forms are not interchangeable.
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    // Shared creator; the index selects the type it builds.
    public static final Creator<SortBy> CREATOR = new ParcelCreatorFactory(34);


    public final String getValue() {
        return value;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
