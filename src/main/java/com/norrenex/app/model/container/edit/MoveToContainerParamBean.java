/*
 * Carries the arguments for moving a set of notes into one target container, the note id list and
 * the target container id, as a Parcelable.
 */
package com.norrenex.app.model.container.edit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

import java.util.List;

@Keep
public final class MoveToContainerParamBean implements Parcelable {

    public static final Creator<MoveToContainerParamBean> CREATOR = new ParcelCreator(20);

    private final List<String> noteIdList;

    private final String targetContainerId;

    /**
     * Both values throw if null, and the list is stored as given rather than copied, so later
     * changes by the caller show through getNoteIdList.
     */
    public MoveToContainerParamBean(List<String> noteIdList, String targetContainerId) {
        Intrinsics.checkNotNullParameter(noteIdList, "noteIdList");
        Intrinsics.checkNotNullParameter(targetContainerId, "targetContainerId");
        this.noteIdList = noteIdList;
        this.targetContainerId = targetContainerId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final List<String> getNoteIdList() {
        return this.noteIdList;
    }

    public final String getTargetContainerId() {
        return this.targetContainerId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The list goes first, then the target id, and a reader must take them in that order; an
        // empty list is written with a count of zero.
        parcel.writeStringList(this.noteIdList);
        parcel.writeString(this.targetContainerId);
    }
}
