/*
 * Rebuilds the three saved-state classes from a Parcel, choosing by kind: 0 gives
 * SliderSavedState, 1 gives ProgressSavedState, and any other value gives SliderSavedStateLegacy.
 * Each of those classes holds one instance of this creator as its CREATOR. In each branch the
 * superclass constructor reads its own part first. Then progress, count and enabled are read in
 * the order the matching writeToParcel wrote them.
 */
package com.norrenex.app;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateCreator implements Parcelable.Creator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                SliderSavedState sliderSavedState = new SliderSavedState(parcel);
                sliderSavedState.progress = 0.5F;
                // Reads must follow writeToParcel exactly (float, int, boolean); reading one field
                // out of order would shift every later value.
                sliderSavedState.progress = parcel.readFloat();
                sliderSavedState.count = parcel.readInt();
                sliderSavedState.enabled = parcel.readBoolean();
                return sliderSavedState;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "source");
                ProgressSavedState progressSavedState = new ProgressSavedState(parcel);
                progressSavedState.progress = 0.5F;
                progressSavedState.progress = parcel.readFloat();
                progressSavedState.count = parcel.readInt();
                // ProgressSavedState stores enabled as a byte, so any non-zero byte becomes true.
                progressSavedState.enabled = parcel.readByte() != 0 ? true : false;
                return progressSavedState;
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                SliderSavedStateLegacy sliderSavedStateLegacy = new SliderSavedStateLegacy(parcel);
                sliderSavedStateLegacy.progress = 0.5F;
                sliderSavedStateLegacy.progress = parcel.readFloat();
                sliderSavedStateLegacy.count = parcel.readInt();
                sliderSavedStateLegacy.enabled = parcel.readBoolean();
                return sliderSavedStateLegacy;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0 -> {
                return new SliderSavedState[i];
            }
            case 1 -> {
                return new ProgressSavedState[i];
            }
            default -> {
                return new SliderSavedStateLegacy[i];
            }
        }
    }
}
