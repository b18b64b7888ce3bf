/*
 * Holds the editable state of one container: a fixed id, content count and ownership flag, plus a
 * title, main colour, description and cover image that setters can change. Title, main colour and
 * cover image must be non-null both at construction and in their setters, while description may be
 * null everywhere. The mask constructor lets callers omit isMyself. writeToParcel writes all seven
 * fields in constructor order, with the boolean as an int.
 */
package com.norrenex.app.model.container.list;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

@Keep
public final class ContainerEditBean implements Parcelable {

    public static final Creator<ContainerEditBean> CREATOR = new ParcelCreator(22);

    private final String id;

    private final int contentCount;

    private String title;

    private String mainColor;

    private final boolean isMyself;

    private String description;

    private String coverImg;

    /**
     * Only title, mainColor, coverImg and id are checked; description is passed through even when
     * null.
     */
    public ContainerEditBean(String id, int contentCount, String title, String mainColor, String description, String coverImg, boolean isMyself) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mainColor, "mainColor");
        Intrinsics.checkNotNullParameter(coverImg, "coverImg");
        this.id = id;
        this.contentCount = contentCount;
        this.title = title;
        this.mainColor = mainColor;
        this.description = description;
        this.coverImg = coverImg;
        this.isMyself = isMyself;
    }

    // Default-argument bridge: bit 0x40 of the mask means isMyself was omitted and defaults to true.
    /** isMyself defaults to true, as with mask 64 below. */
    public ContainerEditBean(String id, int contentCount, String title, String mainColor, String description, String coverImg) {
        this(id, contentCount, title, mainColor, description, coverImg, true);
    }

    public ContainerEditBean(String id, int contentCount, String title, String mainColor, String description, String coverImg, boolean isMyself, int mask, DefaultConstructorMarker marker) {
        // Only bit 64 is tested. Mask 64 or 65 gives true even when false was passed, while mask 0
        // or 1 keeps the passed value; the marker itself is not used.
        this(id, contentCount, title, mainColor, description, coverImg, (mask & 64) != 0 ? true : isMyself);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getContentCount() {
        return this.contentCount;
    }

    public final String getCoverImg() {
        return this.coverImg;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMainColor() {
        return this.mainColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isMyself() {
        return this.isMyself;
    }

    public final void setCoverImg(String coverImg) {
        Intrinsics.checkNotNullParameter(coverImg, "<set-?>");
        this.coverImg = coverImg;
    }

    /**
     * Unlike the other setters this one accepts null, matching the unchecked constructor argument.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setMainColor(String mainColor) {
        Intrinsics.checkNotNullParameter(mainColor, "<set-?>");
        this.mainColor = mainColor;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Field order here must match whatever reads the parcel: id, contentCount, title,
        // mainColor, description, coverImg, isMyself.
        parcel.writeString(this.id);
        parcel.writeInt(this.contentCount);
        parcel.writeString(this.title);
        parcel.writeString(this.mainColor);
        // description may be null here; Parcel.writeString accepts null, so a reader must allow
        // it.
        parcel.writeString(this.description);
        parcel.writeString(this.coverImg);
        // The flag is written as an int, 1 for true and 0 for false, and must be read back the
        // same way.
        parcel.writeInt(this.isMyself ? 1 : 0);
    }
}
