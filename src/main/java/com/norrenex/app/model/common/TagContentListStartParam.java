/*
 * Packs an id, a name and an optional container id into a Parcelable so they can be handed to
 * another Android component. Construction rejects a null id or name but allows a null containerId,
 * and writeToParcel sends the three fields as strings in one fixed order that the reading side
 * must follow.
 */
package com.norrenex.app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class TagContentListStartParam implements Parcelable {
    public static final Parcelable.Creator<TagContentListStartParam> CREATOR = new ParcelCreator(7);
    private final String containerId;
    private final String id;
    private final String name;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public TagContentListStartParam(String id, String name, String containerId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.containerId = containerId;
    }

    // Bit 4 of mask leaves containerId at its default (null).
    public TagContentListStartParam(String id, String name, String containerId, int mask, DefaultConstructorMarker marker) {
        // Only the value 4 in mask matters here: with it containerId becomes null, without it the
        // passed value is kept.
        this(id, name, (mask & 4) != 0 ? null : containerId);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Reordering these three writes would make the reader assign values to the wrong fields; a
        // null containerId travels as a null string with no extra marker.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.containerId);
    }
}
