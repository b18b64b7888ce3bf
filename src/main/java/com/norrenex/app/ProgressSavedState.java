/*
 * Carries a view's progress, count and enabled flag through state saving, on top of the superclass
 * state; SavedStateCreator with kind 1 rebuilds it from the Parcel.
 */
package com.norrenex.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new SavedStateCreator(1);
    public float progress;
    public int count;
    public boolean enabled;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, i);
        // The write order (float, int, then byte) must match the read order in SavedStateCreator,
        // or every later value is read from the wrong position.
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.count);
        // enabled is written as one byte, 1 or 0, and the creator reads it back with readByte, so
        // the two must change together.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    public ProgressSavedState(Parcel parcel) {
        super(parcel);
    }

    public ProgressSavedState(Parcelable superState) {
        super(superState);
    }
}
