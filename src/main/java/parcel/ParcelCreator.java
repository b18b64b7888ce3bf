/*
 * Builds Android Parcelable objects and typed arrays for 29 numbered kinds plus a fallback,
 * choosing the kind once, from the int given to the constructor. createFromParcel and newArray
 * only cast the results of createObject and newObjectArray, which branch on that kind. App types
 * are rebuilt by reading primitives, strings and nested parcelables in a fixed order. Library
 * types are handed to their own CREATOR, and three of those creators are found by reflection
 * through libraryCreator. The two dispatch methods pair kind for kind, so an array from newArray
 * always matches what createFromParcel returns for the same instance.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotation.list.ListUtils;
import app.note.WriteNoteItem;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.NoteRecordBean;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.data.edit.IdeaChildrenBean;
import com.norrenex.app.model.answer.SpaceAuthorVO;
import com.norrenex.app.model.common.IdNameBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.TagContentListStartParam;
import com.norrenex.app.model.common.content.ContainerExportParamBean;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.common.content.ContentTabType;
import com.norrenex.app.model.common.content.NoteExportParamBean;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.container.detail.TabBean;
import com.norrenex.app.model.container.edit.CheckContainerNameResultBean;
import com.norrenex.app.model.container.edit.ContainerCreateBean;
import com.norrenex.app.model.container.edit.ContainerEditBean;
import com.norrenex.app.model.container.edit.MoveToContainerParamBean;
import com.norrenex.app.model.container.list.ContainerPinBean;
import com.norrenex.app.model.container.list.ContainerSortBean;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.badge.BadgeState;

import java.util.ArrayList;

import dataitems.BottomBarItem;
import dataitems.DividerItem;
import dataitems.GroupTitleItem;



import androidx.media3.common.DrmInitData;
import androidx.media3.common.StreamKey;

/**
 * T is never checked against kind, so one instance must be created with the kind that matches the
 * type whose CREATOR field holds it.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Fixed per instance. Kinds 0 to 28 map to specific types; any other value, including
     * negatives, falls through to StreamKey in both methods.
     */
    public final int kind;

    /**
     * No range check is made here; an unknown value is accepted and later resolves to StreamKey in
     * both dispatch methods.
     */
    public ParcelCreator(int i10) {
        this.kind = i10;
    }

    @Override // android.os.Parcelable.Creator
    /** Typed for the CREATOR field that holds it; createObject builds the instance. */
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked because of erasure. A kind that does not match T fails with
        // ClassCastException where the caller uses the result, not here.
        return (T) createObject(parcel);
    }

    /**
     * Each branch must consume the parcel in exactly the order it was written; one read too many
     * or too few shifts every later value.
     */
    public final Object createObject(Parcel parcel) {
        int i10 = this.kind;
        if(i10 == 0) {
            // A null parcel throws here for every app-defined kind. Library kinds skip this check
            // and pass the parcel straight on.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the parcel is read as three strings and
            // then a long; reordering these arguments changes which value lands in which field.
            return new SpaceAuthorVO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        } else if(i10 == 1) {
            // Kinds 1, 13, 14, 21, 27, 28 and the default are Material's, AppCompat's and
            // Media3's own parcelables; their own creators read them.
            return BadgeState.State.CREATOR.createFromParcel(parcel);
        } else if(i10 == 2) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read only to advance past it; its value is dropped and the item is built
            // with no arguments.
            parcel.readInt();
            return new BottomBarItem();
        } else if(i10 == 3) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same as kind 2: one int is consumed and ignored.
            parcel.readInt();
            return new DividerItem();
        } else if(i10 == 4) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GroupTitleItem(parcel.readString());
        } else if(i10 == 5) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IdNameBean(parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 6) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The list is prefixed with its element count. A count of 0 gives an empty list, and a
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList<>(readInt);
            for(int i = 0; i != readInt; i++) {
                // Each element is read with PagingDataVO's class loader, so element classes must
                // be reachable from that loader.
                arrayList.add(parcel.readParcelable(PagingDataVO.class.getClassLoader()));
            }
            long readLong = parcel.readLong();
            // Booleans travel as ints, and any nonzero value means true; for example, 2 reads as
            // true.
            boolean readBoolean = parcel.readInt() != 0;
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            return new PagingDataVO<>(arrayList, readLong, readBoolean, readInt2, readInt3);
        } else if(i10 == 7) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TagContentListStartParam(parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 8) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ContainerExportParamBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 9) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            boolean readBoolean2 = parcel.readInt() != 0;
            boolean readBoolean3 = parcel.readInt() != 0;
            int readInt = parcel.readInt();
            // This list has no presence flag, so it is never null here, unlike the three flagged
            // lists further down.
            ArrayList<IdeaBean> ideaList = new ArrayList<>(readInt);
            // readParcelInto appends one element and returns the next index
            for(int i = 0; i != readInt; i = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, ideaList, i, 1)) {}
            // createStringArrayList returns null when the stored length is negative, so this list
            // may be null.
            ArrayList<String> stringList = parcel.createStringArrayList();
            String readString5 = parcel.readString();
            long readLong = parcel.readLong();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            // A nullable Boolean takes one or two ints. A leading 0 gives null after one read; 1
            // followed by 0 gives FALSE after two reads.
            Boolean optionalBoolean = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String readString9 = parcel.readString();
            ArrayList<CardTagVOV2> tagList;
            // A flagged list reads a presence int first and the count only when that int is
            // nonzero. For example, the sequence 0 yields null, and 1, 2 followed by two tags
            // yields a two-element list.
            if(parcel.readInt() == 0) {
                tagList = null;
            } else {
                int tagCount = parcel.readInt();
                tagList = new ArrayList<>(tagCount);
                for(int i = 0; i != tagCount; i = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, tagList, i, 1)) {}
            }
            // This double sits between two flagged lists, so it is read only after the whole first
            // tag list has been consumed.
            double readDouble = parcel.readDouble();
            ArrayList<IdeaChildrenBean> childrenList;
            if(parcel.readInt() == 0) {
                childrenList = null;
            } else {
                int childCount = parcel.readInt();
                childrenList = new ArrayList<>(childCount);
                for(int i = 0; i != childCount; i = ListUtils.readParcelInto(IdeaChildrenBean.CREATOR, parcel, childrenList, i, 1)) {}
            }
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            boolean readBoolean4 = parcel.readInt() != 0;
            String readString12 = parcel.readString();
            String readString13 = parcel.readString();
            String readString14 = parcel.readString();
            String readString15 = parcel.readString();
            String readString16 = parcel.readString();
            ArrayList<CardTagVOV2> tagList2;
            // A second tag list, separate from tagList, uses the same flag-then-count layout.
            if(parcel.readInt() == 0) {
                tagList2 = null;
            } else {
                int tagCount = parcel.readInt();
                tagList2 = new ArrayList<>(tagCount);
                for(int i = 0; i != tagCount; i = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, tagList2, i, 1)) {}
            }
            String readString17 = parcel.readString();
            long readLong2 = parcel.readLong();
            String readString18 = parcel.readString();
            // The audio info uses a presence int, and a nonzero value means the object follows
            // inline and is read by AudioInfo's own creator.
            AudioInfo audioInfo = (AudioInfo) (parcel.readInt() == 0 ? null : AudioInfo.CREATOR.createFromParcel(parcel));
            // Thirty-two values are passed in the order they were read; the constructor's
            // parameter order must match that sequence.
            return new ContainerItemVO(readString, readString2, readString3, readString4, readBoolean, readBoolean2, readBoolean3, ideaList, stringList, readString5, readLong, readString6, readString7, readString8, optionalBoolean, readString9, tagList, readDouble, childrenList, readString10, readString11, readBoolean4, readString12, readString13, readString14, readString15, readString16, tagList2, readString17, readLong2, readString18, audioInfo);
        } else if(i10 == 10) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constant is stored as its name and resolved with valueOf.
            return ContentTabType.valueOf(parcel.readString());
        } else if(i10 == 11) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The parcel order is string, string list, string, string.
            return new NoteExportParamBean(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString());
        } else if(i10 == 12) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The NoteRecordBean is read inline with no presence flag, so this branch always wraps
            // a non-null record.
            return new WriteNoteItem(NoteRecordBean.CREATOR.createFromParcel(parcel));
        } else if(i10 == 13) {
            // The slider state's creator is looked up by name through reflection on every call.
            return libraryCreator(SLIDER_STATE).createFromParcel(parcel);
        } else if(i10 == 14) {
            return libraryCreator(RANGE_SLIDER_STATE).createFromParcel(parcel);
        } else if(i10 == 15) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The paging data comes first and is read inline by its CREATOR without a flag, so it
            // must always have been written.
            PagingDataVO pagingData = PagingDataVO.CREATOR.createFromParcel(parcel);
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            long readLong = parcel.readLong();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            double readDouble = parcel.readDouble();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            boolean readBoolean2 = parcel.readInt() != 0;
            int readInt2 = parcel.readInt();
            long readLong2 = parcel.readLong();
            String readString7 = parcel.readString();
            boolean readBoolean3 = parcel.readInt() != 0;
            ArrayList<String> stringList = parcel.createStringArrayList();
            ArrayList<TabBean> tabList;
            if(parcel.readInt() == 0) {
                tabList = null;
            } else {
                int tabCount = parcel.readInt();
                tabList = new ArrayList<>(tabCount);
                // A flagged list of tabs uses the same layout as the tag lists in kind 9.
                for(int i = 0; i != tabCount; i = ListUtils.readParcelInto(TabBean.CREATOR, parcel, tabList, i, 1)) {}
            }
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            boolean readBoolean4 = parcel.readInt() != 0;
            boolean readBoolean5 = parcel.readInt() != 0;
            // Twenty-two values are passed in read order.
            return new ContainerDetailVO(pagingData, readInt, readString, readLong, readString2, readString3, readString4, readBoolean, readDouble, readString5, readString6, readBoolean2, readInt2, readLong2, readString7, readBoolean3, stringList, tabList, readString8, readString9, readBoolean4, readBoolean5);
        } else if(i10 == 16) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            return new TabBean(readString, readString2);
        } else if(i10 == 17) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The boolean int is read before the string.
            return new CheckContainerNameResultBean(parcel.readInt() != 0, parcel.readString());
        } else if(i10 == 18) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            // Five strings are passed in read order.
            return new ContainerCreateBean(readString3, readString4, readString5, readString6, readString7);
        } else if(i10 == 19) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString9 = parcel.readString();
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            String readString12 = parcel.readString();
            String readString13 = parcel.readString();
            // This ContainerEditBean is the imported edit-package class; kind 22 builds a
            // different class with the same simple name.
            return new ContainerEditBean(readString9, readString10, readString11, readString12, readString13);
        } else if(i10 == 20) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            String readString15 = parcel.readString();
            // The string list, which may be null, precedes the single string.
            return new MoveToContainerParamBean(createStringArrayList, readString15);
        } else if(i10 == 21) {
            return libraryCreator(SPINNER_STATE).createFromParcel(parcel);
        } else if(i10 == 22) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString16 = parcel.readString();
            int readInt = parcel.readInt();
            String readString17 = parcel.readString();
            String readString18 = parcel.readString();
            String readString19 = parcel.readString();
            String readString20 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            // The fully qualified name selects the list-package ContainerEditBean, which carries
            // an int and a boolean unlike the kind 19 class.
            return new com.norrenex.app.model.container.list.ContainerEditBean(readString16, readInt, readString17, readString18, readString19, readString20, readBoolean);
        } else if(i10 == 23) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A string is followed by a boolean int.
            return new ContainerPinBean(parcel.readString(), parcel.readInt() != 0);
        } else if(i10 == 24) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString21 = parcel.readString();
            double readDouble = parcel.readDouble();
            // A string and a double are read in that order.
            return new ContainerSortBean(readString21, readDouble);
        } else if(i10 == 25) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString22 = parcel.readString();
            int readInt2 = parcel.readInt();
            double readDouble2 = parcel.readDouble();
            String readString23 = parcel.readString();
            String readString24 = parcel.readString();
            String readString25 = parcel.readString();
            String readString26 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            long readLong = parcel.readLong();
            long readLong2 = parcel.readLong();
            // The container type is stored as its constant's name.
            ContainerType containerType = ContainerType.valueOf(parcel.readString());
            ArrayList<ContainerInfoVO> arrayList;
            if(parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int infoCount = parcel.readInt();
                arrayList = new ArrayList<>(infoCount);
                for(int i = 0; i != infoCount; i = ListUtils.readParcelInto(ContainerInfoVO.CREATOR, parcel, arrayList, i, 1)) {}
            }
            // The last two booleans are read inside the argument list. Left-to-right evaluation
            // reads them after the flagged list, the first int becoming the first of the pair.
            return new ListContainerVOV2(readString22, readInt2, readDouble2, readString23, readString24, readString25, readString26, readBoolean, readLong, readLong2, containerType, arrayList, parcel.readInt() != 0, parcel.readInt() != 0);
        } else if(i10 == 26) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order fixes the read order: long, string, string, string, long, string,
            // string.
            return new UploadTokenBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
        } else if(i10 == 27) {
            // Media3's DRM scheme data reads itself with its public CREATOR.
            return DrmInitData.SchemeData.CREATOR.createFromParcel(parcel);
        } else {
            // Kind 28 builds DrmInitData, and every other unmatched kind a StreamKey, matching the
            // default case of newArray.
            return i10 == 28 ? DrmInitData.CREATOR.createFromParcel(parcel) : StreamKey.CREATOR.createFromParcel(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final T[] newArray(int size) {
        return (T[]) newObjectArray(size);
    }

    /**
     * Each case must stay paired with the same kind in createObject. A negative size makes the
     * array creation throw NegativeArraySizeException.
     */
    public final Object[] newObjectArray(int i10) {
        switch(this.kind) {
            case 0: return new SpaceAuthorVO[i10];
            case 1: return new BadgeState.State[i10];
            case 2: return new BottomBarItem[i10];
            case 3: return new DividerItem[i10];
            case 4: return new GroupTitleItem[i10];
            case 5: return new IdNameBean[i10];
            case 6: return new PagingDataVO[i10];
            case 7: return new TagContentListStartParam[i10];
            case 8: return new ContainerExportParamBean[i10];
            // The array type is ContainerItemVO for kind 9, which createObject builds from the
            // longest field sequence.
            case 9: return new ContainerItemVO[i10];
            case 10: return new ContentTabType[i10];
            case 11: return new NoteExportParamBean[i10];
            case 12: return new WriteNoteItem[i10];
            // For library kinds, the library creator allocates the array, so its element type is
            // whatever that class declares.
            case 13: return libraryCreator(SLIDER_STATE).newArray(i10);
            case 14: return libraryCreator(RANGE_SLIDER_STATE).newArray(i10);
            case 15: return new ContainerDetailVO[i10];
            case 16: return new TabBean[i10];
            case 17: return new CheckContainerNameResultBean[i10];
            case 18: return new ContainerCreateBean[i10];
            // The imported edit-package class is used here, matching kind 19 in createObject.
            case 19: return new ContainerEditBean[i10];
            case 20: return new MoveToContainerParamBean[i10];
            case 21: return libraryCreator(SPINNER_STATE).newArray(i10);
            case 22: return new com.norrenex.app.model.container.list.ContainerEditBean[i10];
            case 23: return new ContainerPinBean[i10];
            case 24: return new ContainerSortBean[i10];
            case 25: return new ListContainerVOV2[i10];
            case 26: return new UploadTokenBean[i10];
            case 27: return new DrmInitData.SchemeData[i10];
            case 28: return new DrmInitData[i10];
            default: return new StreamKey[i10];
        }
    }

    /**
     * These are binary names, using $ for nested classes, which is the form Class.forName
     * requires.
     */
    private static final String SLIDER_STATE = "com.google.android.material.slider.BaseSlider$SliderState";
    private static final String RANGE_SLIDER_STATE = "com.google.android.material.slider.RangeSlider$RangeSliderState";
    private static final String SPINNER_STATE = "androidx.appcompat.widget.AppCompatSpinner$SavedState";

    /** The CREATOR of a library parcelable whose class is not public. */
    private static Parcelable.Creator libraryCreator(String className) {
        try {
            // getField finds only public fields, including inherited ones, so a class with no
            // public CREATOR fails here.
            java.lang.reflect.Field creator = Class.forName(className).getField("CREATOR");
            // The field is made accessible because its declaring class is not public, and reading
            // it reflectively from outside that class's package would otherwise be refused.
            creator.setAccessible(true);
            // The receiver is null because CREATOR is static.
            return (Parcelable.Creator) creator.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field becomes an unchecked IllegalStateException, so callers of
            // createObject or newObjectArray see it at first use rather than at construction.
            throw new IllegalStateException(e);
        }
    }
}
