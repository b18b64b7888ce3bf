/*
 * Bundles a note id with a link, position, oneself flag, status, info flag and content kind into a
 * Parcelable value with field-by-field equals, hashCode and toString. Every constructor ends in
 * the seven-argument one, which enforces the non-null id and status. writeToParcel writes the
 * fields in a fixed order, and the reader behind CREATOR must consume them in that same order.
 */
package app.reader2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;



import app.annotation.list.ListUtils;

public final class ReaderParams implements Parcelable {
    /**
     * Mutable like showInfo, and read raw by equals, hashCode, toString and writeToParcel, so null
     * stays distinct there even though getContentKind reports it as ARTICLE.
     */
    public ConfigMode contentKind;
    public final String link;
    public final boolean oneself;
    public final String position;
    public final String noteId;
    public boolean showInfo;
    public final String status;

    public static final Parcelable.Creator<ReaderParams> CREATOR = new ParcelableCreator(10);

    public ReaderParams(String id, String link, String position, boolean oneself, String status, boolean showInfo, ConfigMode contentKind) {
        // id and status must be non-null, which is why hashCode and toString use noteId without
        // a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.noteId = id;
        this.link = link;
        this.position = position;
        this.oneself = oneself;
        this.status = status;
        this.showInfo = showInfo;
        this.contentKind = contentKind;
    }

    /** The reader's defaults for the rest: status "SUCCESS", no info panel, no content kind. */
    public ReaderParams(String id, String link, String position, boolean oneself) {
        this(id, link, position, oneself, null, 112);
    }

    public ReaderParams(String id, String link, String position, boolean oneself, String status, int flags) {
        // Bit 16 of flags picks "SUCCESS" over the status argument. For example, flags 112 has
        // that bit set, while flags 0 keeps status, which must then be non-null to pass the main
        // constructor's check. This form always sets showInfo false and contentKind null.
        this(id, link, position, oneself, (flags & 16) != 0 ? "SUCCESS" : status, false, null);
    }

    public final ConfigMode getContentKind() {
        ConfigMode contentKind = this.contentKind;
        if (contentKind == null) {
            return ConfigMode.ARTICLE;
        }
        return contentKind;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderParams)) {
            return false;
        }
        ReaderParams readerParams = (ReaderParams) obj;
        return Intrinsics.areEqual(this.noteId, readerParams.noteId) && Intrinsics.areEqual(this.link, readerParams.link) && Intrinsics.areEqual(this.position, readerParams.position) && this.oneself == readerParams.oneself && Intrinsics.areEqual(this.status, readerParams.status) && this.showInfo == readerParams.showInfo && this.contentKind == readerParams.contentKind;
    }

    @Override
    public final int hashCode() {
        String linkValue = this.link;
        // The hash covers the same seven fields that equals compares, folded in with a multiplier
        // of 31 and with a null link, position or contentKind counting as 0, so equal objects hash
        // alike.
        int hash = (this.noteId.hashCode() * 31) + (linkValue == null ? 0 : linkValue.hashCode());
        String positionValue = this.position;
        int hashWithOneself = ListUtils.hashCombineBoolean(((hash * 31) + (positionValue == null ? 0 : positionValue.hashCode())) * 31, 31, this.oneself);
        ConfigMode configMode = this.contentKind;
        return (configMode != null ? configMode.hashCode() : 0) + ListUtils.hashCombineBoolean(ListUtils.hashCombineString(this.status, hashWithOneself, 31), 31, this.showInfo);
    }

    @Override
    public final String toString() {
        boolean showInfo = this.showInfo;
        ConfigMode contentKind = this.contentKind;
        return new StringBuilder("ReaderParams(id=").append(this.noteId).append(", link=").append(this.link).append(", position=").append(this.position)
                .append(", oneself=").append(this.oneself).append(", status=").append(this.status)
                .append(", showInfo=").append(showInfo).append(", contentKind=").append(contentKind)
                .append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.noteId);
        parcel.writeString(this.link);
        parcel.writeString(this.position);
        parcel.writeInt(this.oneself ? 1 : 0);
        parcel.writeString(this.status);
        parcel.writeInt(this.showInfo ? 1 : 0);
        ConfigMode configMode = this.contentKind;
        // A presence int of 0 or 1 comes before the enum name so that a null contentKind survives
        // the round trip. Because the constant's name rather than its ordinal is written, reading
        // it back relies on the ConfigMode names staying the same.
        if (configMode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(configMode.name());
        }
    }

}
