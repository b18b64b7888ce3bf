package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

/**
 * A parcelable holding one Integer, which may be null; ParcelableCreator kind 14 reads it back.
 */
public class ParcelIntHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelIntHolder> CREATOR = new ParcelableCreator(14);
    public Integer value;

    public ParcelIntHolder(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
