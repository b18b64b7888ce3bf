/*
 * Same fields and Parcel layout as SliderSavedState, but rebuilt through SavedStateCreator kind 2,
 * which is the creator's default branch.
 */
package com.norrenex.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SliderSavedStateLegacy extends View.BaseSavedState {
    public static final Parcelable.Creator<SliderSavedStateLegacy> CREATOR = new SavedStateCreator(2);
    public boolean enabled;
    public float progress;
    public int count;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Superclass state goes first because the Parcel constructor reads it first, followed by
        // the float, int and boolean in that order.
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.count);
        parcel.writeBoolean(this.enabled);
    }

    public SliderSavedStateLegacy(Parcel parcel) {
        super(parcel);
    }

    public SliderSavedStateLegacy(Parcelable superState) {
        super(superState);
    }
}
