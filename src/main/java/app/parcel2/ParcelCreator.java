/*
 * Rebuilds objects of 29 listed types, plus a fallback type, from an Android Parcel, and makes
 * typed arrays for them, as a Parcelable.Creator. The int passed to the constructor picks the type
 * once. Both createFromParcel and newArray switch on it with the same case numbers, and any value
 * outside 0 to 28 yields FallbackRecord. Some cases hand the whole parcel to the target type's own
 * constructor. Others read each field here in a fixed order that must match the order the writer
 * used, since a Parcel carries no field names. Booleans travel as ints, enums as their name
 * strings, and nullable Integers and lists as a presence int followed by the value.
 */
package app.parcel2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.TempStorageListOptions;
import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.park.HeatMapBean;
import com.norrenex.app.model.park.HeatMapRecordBean;
import com.norrenex.app.model.park.TodayItemBean;
import com.norrenex.app.model.park.YearHeatMapRecordBean;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.model.tag.CardTagVOV2;

import eh.j;

import java.io.Serializable;
import java.util.ArrayList;

import audio.AudioPlaybackRequest;
import audio.ArgumentHelper;
import audio.VoiceData;

import filter.TagFilter;

import entry.ParcelableEntry;

import share.ShareInfo;

import u6.k;
import u6.q_2;
import u6.r_2;
import u6.s_2;
import u6.t_2;
import u6.z_2;

import link.LinkRecord;
import link.TagRecord;

import note.NoteRecord;
import note.PhotoRecord;

import w4.k1_2;
import w4.l1_2;
import w4.x_2;

import record.FallbackRecord;
import record.SearchRecord;
import record.ShareRecord;
import record.SyncRecord;

import app.annotation.list.ListUtils;

/**
 * Implements the raw Creator interface, so both methods return Object and callers must cast to the
 * type that kind selects.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator builds
    public final int kind;

    /**
     * kind is final, so one instance always builds the same type. No range check is made, and
     * out-of-range values only ever reach the default branches.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads from the parcel's current position onward, and each case consumes its fields in one
     * fixed order. A case that reads one field more or fewer than was written shifts every later
     * value in the parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                j.e(parcel, "parcel");
                // The int is read and dropped only to move past it; the returned options object
                // takes nothing from the parcel.
                parcel.readInt();
                return new TempStorageListOptions();
            case 1:
                // The type's own constructor does the reading, so how much of the parcel it
                // consumes is decided there, not here.
                return new VoiceData(parcel);
            case 2:
                return new AudioPlaybackRequest(parcel);
            case 3:
                return new ArgumentHelper(parcel);
            case 4:
                String readString = parcel.readString();
                // Calling getClass on the string makes a null name fail here with a
                // NullPointerException before the filter is built. The int is read after the
                // string, matching the write order.
                readString.getClass();
                return new TagFilter(parcel.readInt(), readString);
            case 5:
                j.e(parcel, "parcel");
                // Enum.valueOf throws IllegalArgumentException for a name that is not a constant,
                // and NullPointerException for a null string.
                return FilterOperate.valueOf(parcel.readString());
            case 6:
                j.e(parcel, "parcel");
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                // Both strings are read before the int, so the int is the third value in the
                // stream as well as the third argument.
                return new ListOptionItemBean(readString2, readString3, parcel.readInt());
            case 7:
                j.e(parcel, "parcel");
                return Sort.valueOf(parcel.readString());
            case 8:
                j.e(parcel, "parcel");
                // Same name-based encoding as kinds 5 and 7; a renamed constant breaks reading of
                // parcels written under the old name.
                return SortBy.valueOf(parcel.readString());
            case 9:
                ParcelableEntry parcelableEntry = new ParcelableEntry(parcel);
                // The entry's constructor reads its own fields first, so value comes from the int
                // that follows them in the stream.
                parcelableEntry.value = parcel.readInt();
                return parcelableEntry;
            case 10:
                return new ShareInfo(parcel);
            case 11:
                j.e(parcel, "in");
                // readParcelable returns null when null was written, so either Uri may be null
                // here.
                Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Uri uri2 = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // The serializable is cast to Exception. A null stays null, and a value of any
                // other type throws ClassCastException.
                Serializable readSerializable = parcel.readSerializable();
                float[] createFloatArray = parcel.createFloatArray();
                j.b(createFloatArray);
                // The two Rects and two ints are read inside the argument list, which Java
                // evaluates left to right, so they are consumed in the order they appear.
                return new k(uri, uri2, (Exception) readSerializable, createFloatArray, (Rect) parcel.readParcelable(Rect.class.getClassLoader()), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 12:
                j.e(parcel, "parcel");
                // Booleans are stored as ints, and any nonzero value reads as true, so a written 2
                // gives true here.
                boolean z = parcel.readInt() != 0;
                boolean z2 = parcel.readInt() != 0;
                // Each enum is read by name; a null or unknown name throws before the object is
                // built.
                s_2 valueOf = s_2.valueOf(parcel.readString());
                r_2 valueOf2 = r_2.valueOf(parcel.readString());
                float readFloat = parcel.readFloat();
                float readFloat2 = parcel.readFloat();
                float readFloat3 = parcel.readFloat();
                t_2 valueOf3 = t_2.valueOf(parcel.readString());
                z_2 valueOf4 = z_2.valueOf(parcel.readString());
                boolean z3 = parcel.readInt() != 0;
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                int readInt = parcel.readInt();
                boolean z6 = parcel.readInt() != 0;
                boolean z7 = parcel.readInt() != 0;
                boolean z8 = parcel.readInt() != 0;
                int readInt2 = parcel.readInt();
                float readFloat4 = parcel.readFloat();
                boolean z9 = parcel.readInt() != 0;
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                float readFloat5 = parcel.readFloat();
                int readInt5 = parcel.readInt();
                float readFloat6 = parcel.readFloat();
                float readFloat7 = parcel.readFloat();
                float readFloat8 = parcel.readFloat();
                int readInt6 = parcel.readInt();
                int readInt7 = parcel.readInt();
                float readFloat9 = parcel.readFloat();
                int readInt8 = parcel.readInt();
                int readInt9 = parcel.readInt();
                int readInt10 = parcel.readInt();
                int readInt11 = parcel.readInt();
                int readInt12 = parcel.readInt();
                int readInt13 = parcel.readInt();
                int readInt14 = parcel.readInt();
                int readInt15 = parcel.readInt();
                // Text is read with the framework's CharSequence creator rather than readString,
                // which lets it carry span information a plain string would lose.
                CharSequence createFromParcel2 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int readInt16 = parcel.readInt();
                // Nullable Integer: a leading 0 means null and no value follows. For example, the
                // pair 1, 42 gives 42, while a lone 0 gives null and consumes just one int.
                Integer valueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // The Uri is loaded with q_2's class loader; a written null reads back as null.
                Uri uri3 = (Uri) parcel.readParcelable(q_2.class.getClassLoader());
                Bitmap.CompressFormat valueOf6 = Bitmap.CompressFormat.valueOf(parcel.readString());
                int readInt24 = parcel.readInt();
                int readInt25 = parcel.readInt();
                int readInt26 = parcel.readInt();
                String requestSizeName = parcel.readString();
                // Mirrors the null check Enum.valueOf makes, so a null name fails with the same
                // message the enum cases would give.
                if (requestSizeName == null) {
                    throw new NullPointerException("Name is null");
                }
                // The request size option is written by name and passed on as its 1-based position
                int requestSizeOption;
                // For example, a written "RESIZE_FIT" yields 4. Any name outside the five listed
                // throws IllegalArgumentException.
                if (requestSizeName.equals("NONE")) {
                    requestSizeOption = 1;
                } else if (requestSizeName.equals("SAMPLING")) {
                    requestSizeOption = 2;
                } else if (requestSizeName.equals("RESIZE_INSIDE")) {
                    requestSizeOption = 3;
                } else if (requestSizeName.equals("RESIZE_FIT")) {
                    requestSizeOption = 4;
                } else {
                    if (!requestSizeName.equals("RESIZE_EXACT")) {
                        throw new IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions.".concat(requestSizeName));
                    }
                    requestSizeOption = 5;
                }
                // Everything after requestSizeOption is read inside this call in left-to-right
                // argument order. The last four arguments use the nullable Integer layout, and
                // createStringArrayList returns null if a null list was written.
                return new q_2(z, z2, valueOf, valueOf2, readFloat, readFloat2, readFloat3, valueOf3, valueOf4, z3, z4, z5, readInt, z6, z7, z8, readInt2, readFloat4, z9, readInt3, readInt4, readFloat5, readInt5, readFloat6, readFloat7, readFloat8, readInt6, readInt7, readFloat9, readInt8, readInt9, readInt10, readInt11, readInt12, readInt13, readInt14, readInt15, createFromParcel2, readInt16, valueOf5, uri3, valueOf6, readInt24, readInt25, readInt26, requestSizeOption, parcel.readInt() != 0, (Rect) parcel.readParcelable(q_2.class.getClassLoader()), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.createStringArrayList(), parcel.readFloat(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 13:
                j.e(parcel, "parcel");
                // Each argument reads one field in order; the container type comes by name, and a
                // null or unknown name throws.
                return new ContainerInfoVO(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ContainerType.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
            case 14:
                // Like kinds 1 to 3 and 10, this and the other record kinds pass the parcel to the
                // type's own constructor.
                return new LinkRecord(parcel);
            case 15:
                return new TagRecord(parcel);
            case 16:
                j.e(parcel, "parcel");
                boolean z10 = parcel.readInt() != 0;
                int readInt17 = parcel.readInt();
                int readInt27 = parcel.readInt();
                // The list is presized to the written count. The loop advances i only by what
                // readParcelInto returns and stops when that equals the count, so a count of 0
                // reads no elements.
                ArrayList arrayList = new ArrayList(readInt27);
                int i = 0;
                while (i != readInt27) {
                    i = ListUtils.readParcelInto(HeatMapRecordBean.CREATOR, parcel, arrayList, i, 1);
                }
                return new HeatMapBean(z10, readInt17, arrayList);
            case 17:
                j.e(parcel, "parcel");
                // The trailing argument is a nullable Integer, so the record ends with either one
                // int (null) or two ints.
                return new HeatMapRecordBean(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 18:
                j.e(parcel, "parcel");
                // Three ints, read in argument order.
                return new TodayItemBean(parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 19:
                j.e(parcel, "parcel");
                // Same first four fields as kind 17, without the trailing nullable Integer.
                return new YearHeatMapRecordBean(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            case 20:
                return new NoteRecord(parcel);
            case 21:
                return new PhotoRecord(parcel);
            case 22:
                x_2 listItem = new x_2();
                listItem.a = parcel.readInt();
                listItem.b = parcel.readInt();
                // Flags in this case and the next two count as true only for exactly 1, unlike the
                // nonzero test used elsewhere, so a written 2 reads false here.
                listItem.c = parcel.readInt() == 1;
                return listItem;
            case 23:
                k1_2 listSlice = new k1_2();
                listSlice.a = parcel.readInt();
                listSlice.b = parcel.readInt();
                listSlice.d = parcel.readInt() == 1;
                // The array length comes first. For 0 or a negative length no array is read, and c
                // keeps whatever value the new object already has.
                int readInt18 = parcel.readInt();
                if (readInt18 > 0) {
                    int[] iArr = new int[readInt18];
                    listSlice.c = iArr;
                    // readIntArray reads its own length prefix and throws if it differs from the
                    // array size, so the count read above must match what was written with the
                    // array.
                    parcel.readIntArray(iArr);
                }
                return listSlice;
            case 24:
                l1_2 listSliceGroup = new l1_2();
                listSliceGroup.a = parcel.readInt();
                listSliceGroup.b = parcel.readInt();
                int readInt19 = parcel.readInt();
                // c holds the count and d the array; e and f below follow the same pattern.
                listSliceGroup.c = readInt19;
                if (readInt19 > 0) {
                    int[] iArr2 = new int[readInt19];
                    listSliceGroup.d = iArr2;
                    parcel.readIntArray(iArr2);
                }
                int readInt20 = parcel.readInt();
                listSliceGroup.e = readInt20;
                if (readInt20 > 0) {
                    int[] iArr3 = new int[readInt20];
                    listSliceGroup.f = iArr3;
                    parcel.readIntArray(iArr3);
                }
                listSliceGroup.h = parcel.readInt() == 1;
                listSliceGroup.i = parcel.readInt() == 1;
                listSliceGroup.j = parcel.readInt() == 1;
                // The list is read last, with k1_2's class loader so its entries can be
                // unparceled; a null written list reads back as null.
                listSliceGroup.g = parcel.readArrayList(k1_2.class.getClassLoader());
                return listSliceGroup;
            case 25:
                j.e(parcel, "parcel");
                int readInt21 = parcel.readInt();
                // The card is read as four element lists, each prefixed by its count and filled
                // through readParcelInto, interleaved with strings, flags and longs.
                ArrayList arrayList2 = new ArrayList(readInt21);
                int i2 = 0;
                while (i2 != readInt21) {
                    i2 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList2, i2, 1);
                }
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                int readInt22 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt22);
                int i3 = 0;
                while (i3 != readInt22) {
                    i3 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList3, i3, 1);
                }
                String readString6 = parcel.readString();
                ArrayList arrayList4;
                // A presence int of 0 gives a null list, kept distinct from an empty one: 0 means
                // null, while 1 followed by a count of 0 gives an empty list.
                if (parcel.readInt() == 0) {
                    arrayList4 = null;
                } else {
                    int readInt28 = parcel.readInt();
                    arrayList4 = new ArrayList(readInt28);
                    int i4 = 0;
                    while (i4 != readInt28) {
                        i4 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList4, i4, 1);
                    }
                }
                boolean z11 = parcel.readInt() != 0;
                String readString7 = parcel.readString();
                boolean z12 = parcel.readInt() != 0;
                String readString8 = parcel.readString();
                // The long sits between a string and the next list count; reading it as an int
                // would misalign every field after it.
                long readLong = parcel.readLong();
                int readInt23 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt23);
                int i5 = 0;
                while (i5 != readInt23) {
                    i5 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList5, i5, 1);
                }
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                // The remaining fields are read inside the argument list in left-to-right order,
                // so adding or moving one field means matching the write order at the same
                // position.
                return new NoteCardVO(arrayList2, createStringArrayList, readString4, readString5, arrayList3, readString6, arrayList4, z11, readString7, z12, readString8, readLong, arrayList5, readString9, readString10, readString11, readString12, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString());
            case 26:
                return new SearchRecord(parcel);
            case 27:
                return new SyncRecord(parcel);
            case 28:
                return new ShareRecord(parcel);
            default:
                // Any kind outside 0 to 28, including negatives, hands the parcel to
                // FallbackRecord.
                return new FallbackRecord(parcel);
        }
    }

    /**
     * Returns an array of size i, with null elements, whose element type the kind picks. It uses
     * the same numbering as createFromParcel, so the two switches must be changed together.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new TempStorageListOptions[i];
            case 1:
                return new VoiceData[i];
            case 2:
                return new AudioPlaybackRequest[i];
            case 3:
                return new ArgumentHelper[i];
            case 4:
                return new TagFilter[i];
            case 5:
                return new FilterOperate[i];
            case 6:
                return new ListOptionItemBean[i];
            case 7:
                return new Sort[i];
            case 8:
                return new SortBy[i];
            case 9:
                return new ParcelableEntry[i];
            case 10:
                return new ShareInfo[i];
            case 11:
                return new k[i];
            case 12:
                return new q_2[i];
            case 13:
                return new ContainerInfoVO[i];
            case 14:
                return new LinkRecord[i];
            case 15:
                return new TagRecord[i];
            case 16:
                return new HeatMapBean[i];
            case 17:
                return new HeatMapRecordBean[i];
            case 18:
                return new TodayItemBean[i];
            case 19:
                return new YearHeatMapRecordBean[i];
            case 20:
                return new NoteRecord[i];
            case 21:
                return new PhotoRecord[i];
            case 22:
                return new x_2[i];
            case 23:
                return new k1_2[i];
            case 24:
                return new l1_2[i];
            case 25:
                return new NoteCardVO[i];
            case 26:
                return new SearchRecord[i];
            case 27:
                return new SyncRecord[i];
            case 28:
                return new ShareRecord[i];
            default:
                // Matches the default branch above, so arrays and elements agree in type for every
                // unlisted kind.
                return new FallbackRecord[i];
        }
    }
}
