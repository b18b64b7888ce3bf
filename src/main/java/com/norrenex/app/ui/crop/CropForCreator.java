/*
 * Rebuilds CropActivity.CropFor values from a Parcel by reading back the constant name that
 * writeToParcel wrote, so both sides depend on unchanged constant names.
 */
package com.norrenex.app.ui.crop;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropForCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return CropActivity.CropFor.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new CropActivity.CropFor[size];
    }
}
