/*
 * Parcelable creator that rebuilds OffsetSavedState from a parcel and sizes arrays of it.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        OffsetSavedState offsetSavedState = new OffsetSavedState(parcel);
        // The read order, X then Y, must match writeToParcel, or the two offsets swap.
        offsetSavedState.offsetX = parcel.readFloat();
        offsetSavedState.offsetY = parcel.readFloat();
        return offsetSavedState;
    }

    @Override
    public Object[] newArray(int i) {
        return new OffsetSavedState[i];
    }
}
