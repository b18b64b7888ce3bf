/*
 * Saves a slider's progress, count and enabled flag alongside the superclass state;
 * SavedStateCreator with kind 0 restores it.
 */
package com.norrenex.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SliderSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SliderSavedState> CREATOR = new SavedStateCreator(0);
    public boolean enabled;
    public float progress;
    public int count;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.count);
        // Written with writeBoolean, which the creator reads with readBoolean; the float, int,
        // boolean order must stay in step with that reader.
        parcel.writeBoolean(this.enabled);
    }

    public SliderSavedState(Parcel parcel) {
        super(parcel);
    }

    public SliderSavedState(Parcelable superState) {
        super(superState);
    }
}
