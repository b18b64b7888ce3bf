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

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import audio.AudioPlaybackRequest;
import audio.ArgumentHelper;
import audio.VoiceData;

import filter.TagFilter;

import entry.ParcelableEntry;

import share.ShareInfo;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;

import link.LinkRecord;
import link.TagRecord;

import note.NoteRecord;
import note.PhotoRecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import record.FallbackRecord;
import record.SearchRecord;
import record.ShareRecord;
import record.SyncRecord;

import app.annotation.list.ListUtils;

/**
 * One creator serves many Parcelable types, chosen by kind. Each case must read fields in exactly
 * the order the matching type writes them, or every later read is shifted.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {

    // Selects which Parcelable type this creator builds
    public final int kind;

    /**
     * Kinds 0 to 28 select a type. Any other value falls through to FallbackRecord in both
     * methods.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /** Typed for the CREATOR field that holds it; createObject builds the instance. */
    @Override
    public final T createFromParcel(Parcel parcel) {
        return (T) createObject(parcel);
    }

    public final Object createObject(Parcel parcel) {
        // Java evaluates constructor arguments left to right, so inline reads inside a call
        // consume the parcel in argument order. Reordering parameters changes the wire format.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is read only to move past the int the writer put here. The returned
                // object takes no state from the parcel.
                parcel.readInt();
                return new TempStorageListOptions();
            case 1:
                return new VoiceData(parcel);
            case 2:
                return new AudioPlaybackRequest(parcel);
            case 3:
                return new ArgumentHelper(parcel);
            case 4:
                String readString = parcel.readString();
                // This throws NullPointerException on a null string, so a missing tag fails here
                // instead of inside TagFilter.
                readString.getClass();
                return new TagFilter(parcel.readInt(), readString);
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enum constants travel by name. A null name throws NullPointerException, and a
                // name with no matching constant throws IllegalArgumentException.
                return FilterOperate.valueOf(parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                return new ListOptionItemBean(readString2, readString3, parcel.readInt());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return Sort.valueOf(parcel.readString());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return SortBy.valueOf(parcel.readString());
            case 9:
                ParcelableEntry parcelableEntry = new ParcelableEntry(parcel);
                // The trailing int is read only after the ParcelableEntry constructor has consumed
                // its own fields, so it must stay after them.
                parcelableEntry.value = parcel.readInt();
                return parcelableEntry;
            case 10:
                return new ShareInfo(parcel);
            case 11:
                // Kinds 11, 12, 22, 23 and 24 are the cropper's and RecyclerView's own parcelables;
                // their own creators read them.
                return CropImage.ActivityResult.CREATOR.createFromParcel(parcel);
            case 12:
                return CropImageOptions.CREATOR.createFromParcel(parcel);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // These sixteen fields are read strictly in argument order. The ContainerType name
                // must match an existing constant.
                return new ContainerInfoVO(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ContainerType.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
            case 14:
                return new LinkRecord(parcel);
            case 15:
                return new TagRecord(parcel);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                boolean z10 = parcel.readInt() != 0;
                int readInt17 = parcel.readInt();
                int readInt27 = parcel.readInt();
                // Lists travel as a count followed by the elements. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException. The loop stops only when
                // the returned index equals the count exactly.
                ArrayList arrayList = new ArrayList(readInt27);
                int i = 0;
                while (i != readInt27) {
                    i = ListUtils.readParcelInto(HeatMapRecordBean.CREATOR, parcel, arrayList, i, 1);
                }
                return new HeatMapBean(z10, readInt17, arrayList);
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new HeatMapRecordBean(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new TodayItemBean(parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new YearHeatMapRecordBean(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            case 20:
                return new NoteRecord(parcel);
            case 21:
                return new PhotoRecord(parcel);
            case 22:
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 23:
                return libraryCreator(FULL_SPAN_ITEM).createFromParcel(parcel);
            case 24:
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt21 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt21);
                int i2 = 0;
                while (i2 != readInt21) {
                    i2 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList2, i2, 1);
                }
                // createStringArrayList returns null when the writer wrote a null list.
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
                // This optional list is a presence flag and then, only if the flag is nonzero, a
                // count and the elements. A zero flag yields null rather than an empty list.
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
                long readLong = parcel.readLong();
                // This second tag list uses the same count-then-elements layout as the first.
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
                // The remaining fields are read inline in argument order, so they must follow
                // readString12 in the writer.
                return new NoteCardVO(arrayList2, createStringArrayList, readString4, readString5, arrayList3, readString6, arrayList4, z11, readString7, z12, readString8, readLong, arrayList5, readString9, readString10, readString11, readString12, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString());
            case 26:
                return new SearchRecord(parcel);
            case 27:
                return new SyncRecord(parcel);
            case 28:
                return new ShareRecord(parcel);
            // Unknown kinds are read as FallbackRecord rather than rejected.
            default:
                return new FallbackRecord(parcel);
        }
    }

    /**
     * The array type for each kind must match the type createFromParcel builds for that kind. The
     * default case mirrors FallbackRecord.
     */
    @Override
    public final T[] newArray(int size) {
        return (T[]) newObjectArray(size);
    }

    public final Object[] newObjectArray(int i) {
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
                return new CropImage.ActivityResult[i];
            case 12:
                return new CropImageOptions[i];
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
                return new LinearLayoutManager.SavedState[i];
            case 23:
                return libraryCreator(FULL_SPAN_ITEM).newArray(i);
            case 24:
                return new StaggeredGridLayoutManager.SavedState[i];
            case 25:
                return new NoteCardVO[i];
            case 26:
                return new SearchRecord[i];
            case 27:
                return new SyncRecord[i];
            case 28:
                return new ShareRecord[i];
            default:
                return new FallbackRecord[i];
        }
    }

    private static final String FULL_SPAN_ITEM = "androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem";

    /** The CREATOR of a library parcelable whose class is not public. */
    private static Parcelable.Creator libraryCreator(String className) {
        try {
            java.lang.reflect.Field creator = Class.forName(className).getField("CREATOR");
            creator.setAccessible(true);
            return (Parcelable.Creator) creator.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
