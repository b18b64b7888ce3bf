/*
 * Rebuilds a TextNoteParams from a Parcel by reading its nineteen fields back in a fixed order.
 * That order must match the order the fields were written in, since one mismatched read shifts
 * every later read. newArray supplies the typed array that Parcelable.Creator requires.
 */
package app.note.edit;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.list.ListUtils;

import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.view.edit.TextNoteParams;

import java.util.ArrayList;

public final class TextNoteParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String originId = parcel.readString();
        ArrayList cardContent;
        // An int flag comes before each nullable value: 0 means null, and any other value means
        // the data follows. Here the data is a size followed by that many IdeaBean entries.
        if (parcel.readInt() == 0) {
            cardContent = null;
        } else {
            int size = parcel.readInt();
            cardContent = new ArrayList(size);
            // readParcelInto reads an entry into the list, and its return value becomes the next
            // index. A size of 0 ends the loop at once and gives an empty list, not null.
            for (int i = 0; i != size; i = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, cardContent, i, 1)) {
            }
        }

        String note_id = parcel.readString();
        String str1 = parcel.readString();
        String parentId = parcel.readString();
        // Booleans are stored as ints, and any non-zero value reads as true.
        boolean isLinked = parcel.readInt() != 0;
        String str2 = parcel.readString();
        String str3 = parcel.readString();
        String str4 = parcel.readString();
        String str5 = parcel.readString();
        Double rating;
        // rating uses the same flag scheme: 0 gives null, and otherwise a double follows.
        if (parcel.readInt() == 0) {
            rating = null;
        } else {
            rating = Double.valueOf(parcel.readDouble());
        }
        String str6 = parcel.readString();

        String str7 = parcel.readString();
        boolean z1 = parcel.readInt() != 0;
        boolean z2 = parcel.readInt() != 0;
        boolean isAnnotation = parcel.readInt() != 0;
        String tagId = parcel.readString();
        String tagName = parcel.readString();
        String docNoteId = parcel.readString();
        return new TextNoteParams(originId, cardContent, note_id, str1, parentId, isLinked, str2, str3, str4, str5, rating, str6, str7, z1, z2, isAnnotation, tagId, tagName, docNoteId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextNoteParams[size];
    }
}
