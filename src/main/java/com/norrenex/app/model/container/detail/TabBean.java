/*
 * Holds one tab as a Parcelable: an id, a display title and a mutable selection flag. The id
 * decides the tab's ContentTabType through getTabType, which knows only three ids and returns null
 * for anything else. Only id and title are written to the parcel; the selection flag lives in
 * memory through setSelect and isSelect.
 */
package com.norrenex.app.model.container.detail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.norrenex.app.model.common.content.ContentTabType;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

@Keep
public final class TabBean implements Parcelable {

    /**
     * Rebuilding from a parcel goes through this shared creator, and whatever it reads must follow
     * the order writeToParcel writes: id, then title.
     */
    public static final Creator<TabBean> CREATOR = new ParcelCreator(16);

    private final String id;

    private final String title;

    private boolean isSelect;

    /**
     * Both arguments throw if null, so getId, getTitle and getTabType can rely on non-null
     * strings; isSelect starts false.
     */
    public TabBean(String id, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public static void isSelect$annotations() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final ContentTabType getTabType() {
        String str = this.id;
        // Switches on the hash first and then confirms with equals, because different strings can
        // share a hash. For example, "index" lands on case 100346066 and equals succeeds, giving
        // Index; another id with the same hash falls through to null.
        switch (str.hashCode()) {
            case 114586:
                if (str.equals("tag")) {
                    return ContentTabType.Tag;
                }
                return null;
            case 100346066:
                if (str.equals("index")) {
                    return ContentTabType.Index;
                }
                return null;
            case -891529694:
                if (str.equals("subset")) {
                    return ContentTabType.Subset;
                }
                return null;
            default:
                return null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        // isSelect is not written, so the selection does not travel with the parcel.
        parcel.writeString(this.title);
    }
}
