package x3;

import android.os.Parcel;
import android.os.Parcelable;

import app.mail.MailGuideItem;
import app.mail.MailNewButtonItem;

/**
 * Parcel creators of the mail-in list's stateless rows, by kind: 22 the new-address button,
 * 23 the guide. Each row writes the int 1 only, which is read back and dropped.
 */
public final class ParcelableFactory<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel source) {
        source.readInt();
        switch (kind) {
            case 22:
                return (T) new MailNewButtonItem();
            case 23:
                return (T) new MailGuideItem();
            default:
                throw new IllegalArgumentException("unknown parcel kind " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 22:
                return (T[]) new MailNewButtonItem[size];
            case 23:
                return (T[]) new MailGuideItem[size];
            default:
                throw new IllegalArgumentException("unknown parcel kind " + kind);
        }
    }
}
