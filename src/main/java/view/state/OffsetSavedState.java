/*
 * View saved state extended with two float offsets, written after the superclass state.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetSavedState extends View.BaseSavedState {
    public static final OffsetSavedStateCreator CREATOR = new OffsetSavedStateCreator();
    public float offsetX;
    public float offsetY;

    /**
     * Reads only the base state; OffsetSavedStateCreator fills in the offsets afterwards.
     */
    public OffsetSavedState(Parcel parcel) {
        super(parcel);
    }

    public OffsetSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, i);
        // X precedes Y, the order in which the creator reads them back.
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
    }
}
