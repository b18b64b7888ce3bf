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

import eh.j;

import j7.b_2;

import java.util.ArrayList;
import java.util.Locale;

import dataitems.BottomBarItem;
import dataitems.DividerItem;
import dataitems.GroupTitleItem;

import l8.a_2;
import l8.d_2;

import n.h0_2;

import p2.d0_2;
import p2.k;
import p2.l_2;

/**
 * One creator instance serves many Parcelable types. The kind field picks which type is read and
 * which array type newArray builds. Each branch must read fields in exactly the order and encoding
 * they were written, or every later field is misread.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance. Kinds 0 to 28 map to specific types; any other value, including
     * negatives, falls through to d0_2 in both methods.
     */
    public final int kind;

    public ParcelCreator(int i10) {
        this.kind = i10;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i10 = this.kind;
        if(i10 == 0) {
            j.e(parcel, "parcel");
            return new SpaceAuthorVO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        } else if(i10 == 1) {
            // i, k, l, m and t get values here and are each read again from the parcel below, so
            // their final values come from the parcel.
            b_2 state = new b_2(0);
            state.i = 255;
            state.k = -2;
            state.l = -2;
            state.m = -2;
            state.t = Boolean.TRUE;
            state.a = parcel.readInt();
            // readSerializable returns null for a null that was written, so these boxed Integer
            // fields may be null.
            state.b = (Integer) parcel.readSerializable();
            state.c = (Integer) parcel.readSerializable();
            state.d = (Integer) parcel.readSerializable();
            state.e = (Integer) parcel.readSerializable();
            state.f = (Integer) parcel.readSerializable();
            state.g = (Integer) parcel.readSerializable();
            state.h = (Integer) parcel.readSerializable();
            state.i = parcel.readInt();
            state.j = parcel.readString();
            state.k = parcel.readInt();
            state.l = parcel.readInt();
            state.m = parcel.readInt();
            state.o = parcel.readString();
            state.p = parcel.readString();
            state.q = parcel.readInt();
            state.s = (Integer) parcel.readSerializable();
            state.u = (Integer) parcel.readSerializable();
            state.v = (Integer) parcel.readSerializable();
            state.w = (Integer) parcel.readSerializable();
            state.x = (Integer) parcel.readSerializable();
            state.y = (Integer) parcel.readSerializable();
            state.z = (Integer) parcel.readSerializable();
            state.C = (Integer) parcel.readSerializable();
            state.A = (Integer) parcel.readSerializable();
            state.B = (Integer) parcel.readSerializable();
            state.t = (Boolean) parcel.readSerializable();
            // The Locale is read as a Serializable and may likewise be null.
            state.n = (Locale) parcel.readSerializable();
            state.D = (Boolean) parcel.readSerializable();
            return state;
        } else if(i10 == 2) {
            j.e(parcel, "parcel");
            // Consumes one int so later reads stay aligned. The value is dropped and the item is
            // built with no state.
            parcel.readInt();
            return new BottomBarItem();
        } else if(i10 == 3) {
            j.e(parcel, "parcel");
            // As in kind 2, one int is consumed and discarded.
            parcel.readInt();
            return new DividerItem();
        } else if(i10 == 4) {
            j.e(parcel, "parcel");
            return new GroupTitleItem(parcel.readString());
        } else if(i10 == 5) {
            j.e(parcel, "parcel");
            return new IdNameBean(parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 6) {
            j.e(parcel, "parcel");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList<>(readInt);
            // The count comes first. Zero yields an empty list, and a negative count makes the
            // ArrayList constructor throw before any element is read.
            for(int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readParcelable(PagingDataVO.class.getClassLoader()));
            }
            long readLong = parcel.readLong();
            // Booleans are stored as ints; any nonzero value reads as true.
            boolean readBoolean = parcel.readInt() != 0;
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            return new PagingDataVO<>(arrayList, readLong, readBoolean, readInt2, readInt3);
        } else if(i10 == 7) {
            j.e(parcel, "parcel");
            return new TagContentListStartParam(parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 8) {
            j.e(parcel, "parcel");
            return new ContainerExportParamBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        } else if(i10 == 9) {
            j.e(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            boolean readBoolean2 = parcel.readInt() != 0;
            boolean readBoolean3 = parcel.readInt() != 0;
            int readInt = parcel.readInt();
            ArrayList<IdeaBean> ideaList = new ArrayList<>(readInt);
            // readParcelInto appends one element and returns the next index
            for(int i = 0; i != readInt; i = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, ideaList, i, 1)) {}
            ArrayList<String> stringList = parcel.createStringArrayList();
            String readString5 = parcel.readString();
            long readLong = parcel.readLong();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            // A nullable Boolean is a presence int, followed by a value int only when present. An
            // int 0 gives null after one read; 1 then 0 gives FALSE after two reads.
            Boolean optionalBoolean = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String readString9 = parcel.readString();
            ArrayList<CardTagVOV2> tagList;
            // A presence int of 0 means a null list and nothing more is read. A present list
            // carries its count next, so an empty list is 1 then 0.
            if(parcel.readInt() == 0) {
                tagList = null;
            } else {
                int tagCount = parcel.readInt();
                tagList = new ArrayList<>(tagCount);
                for(int i = 0; i != tagCount; i = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, tagList, i, 1)) {}
            }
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
            // AudioInfo is optional. A presence int of 0 yields null; otherwise its fields follow
            // inline.
            AudioInfo audioInfo = (AudioInfo) (parcel.readInt() == 0 ? null : AudioInfo.CREATOR.createFromParcel(parcel));
            return new ContainerItemVO(readString, readString2, readString3, readString4, readBoolean, readBoolean2, readBoolean3, ideaList, stringList, readString5, readLong, readString6, readString7, readString8, optionalBoolean, readString9, tagList, readDouble, childrenList, readString10, readString11, readBoolean4, readString12, readString13, readString14, readString15, readString16, tagList2, readString17, readLong2, readString18, audioInfo);
        } else if(i10 == 10) {
            j.e(parcel, "parcel");
            // valueOf needs the exact constant name. An unknown name throws
            // IllegalArgumentException, and a null string throws NullPointerException.
            return ContentTabType.valueOf(parcel.readString());
        } else if(i10 == 11) {
            j.e(parcel, "parcel");
            return new NoteExportParamBean(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString());
        } else if(i10 == 12) {
            j.e(parcel, "parcel");
            // No presence int precedes the note record, so a record is always read at this
            // position.
            return new WriteNoteItem(NoteRecordBean.CREATOR.createFromParcel(parcel));
        } else if(i10 == 13) {
            // Fields a to e are read after the constructor call, so whatever that constructor
            // consumes comes before them in the parcel.
            a_2 floatState = new a_2(parcel);
            floatState.a = parcel.readFloat();
            floatState.b = parcel.readFloat();
            floatState.c = new ArrayList();
            // readList appends into the fresh list set just above, using Float's class loader for
            // the elements.
            parcel.readList(floatState.c, Float.class.getClassLoader());
            floatState.d = parcel.readFloat();
            // Only the first element of the boolean array is kept, though its length prefix and
            // all elements are consumed.
            floatState.e = parcel.createBooleanArray()[0];
            return floatState;
        } else if(i10 == 14) {
            return new d_2(parcel);
        } else if(i10 == 15) {
            j.e(parcel, "parcel");
            // The paging data is read inline without a presence int, so this position always holds
            // a full PagingDataVO.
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
                for(int i = 0; i != tabCount; i = ListUtils.readParcelInto(TabBean.CREATOR, parcel, tabList, i, 1)) {}
            }
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            boolean readBoolean4 = parcel.readInt() != 0;
            boolean readBoolean5 = parcel.readInt() != 0;
            return new ContainerDetailVO(pagingData, readInt, readString, readLong, readString2, readString3, readString4, readBoolean, readDouble, readString5, readString6, readBoolean2, readInt2, readLong2, readString7, readBoolean3, stringList, tabList, readString8, readString9, readBoolean4, readBoolean5);
        } else if(i10 == 16) {
            j.e(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            return new TabBean(readString, readString2);
        } else if(i10 == 17) {
            j.e(parcel, "parcel");
            return new CheckContainerNameResultBean(parcel.readInt() != 0, parcel.readString());
        } else if(i10 == 18) {
            j.e(parcel, "parcel");
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            return new ContainerCreateBean(readString3, readString4, readString5, readString6, readString7);
        } else if(i10 == 19) {
            j.e(parcel, "parcel");
            String readString9 = parcel.readString();
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            String readString12 = parcel.readString();
            String readString13 = parcel.readString();
            return new ContainerEditBean(readString9, readString10, readString11, readString12, readString13);
        } else if(i10 == 20) {
            j.e(parcel, "parcel");
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            String readString15 = parcel.readString();
            return new MoveToContainerParamBean(createStringArrayList, readString15);
        } else if(i10 == 21) {
            h0_2 flagBean = new h0_2(parcel);
            // A single byte holds the flag, and any nonzero byte reads as true.
            flagBean.a = parcel.readByte() != 0;
            return flagBean;
        } else if(i10 == 22) {
            j.e(parcel, "parcel");
            String readString16 = parcel.readString();
            int readInt = parcel.readInt();
            String readString17 = parcel.readString();
            String readString18 = parcel.readString();
            String readString19 = parcel.readString();
            String readString20 = parcel.readString();
            boolean readBoolean = parcel.readInt() != 0;
            // Fully qualified because the imported ContainerEditBean, used for kind 19, is a
            // different class from the container.list one built here.
            return new com.norrenex.app.model.container.list.ContainerEditBean(readString16, readInt, readString17, readString18, readString19, readString20, readBoolean);
        } else if(i10 == 23) {
            j.e(parcel, "parcel");
            return new ContainerPinBean(parcel.readString(), parcel.readInt() != 0);
        } else if(i10 == 24) {
            j.e(parcel, "parcel");
            String readString21 = parcel.readString();
            double readDouble = parcel.readDouble();
            return new ContainerSortBean(readString21, readDouble);
        } else if(i10 == 25) {
            j.e(parcel, "parcel");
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
            // Same rule: the stored string must name an existing ContainerType constant or the
            // read throws.
            ContainerType containerType = ContainerType.valueOf(parcel.readString());
            ArrayList<ContainerInfoVO> arrayList;
            if(parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int infoCount = parcel.readInt();
                arrayList = new ArrayList<>(infoCount);
                for(int i = 0; i != infoCount; i = ListUtils.readParcelInto(ContainerInfoVO.CREATOR, parcel, arrayList, i, 1)) {}
            }
            // The last two booleans are read inside the argument list. Java evaluates arguments
            // left to right, so the first read fills the earlier parameter. Moving these reads
            // would reorder the fields.
            return new ListContainerVOV2(readString22, readInt2, readDouble2, readString23, readString24, readString25, readString26, readBoolean, readLong, readLong2, containerType, arrayList, parcel.readInt() != 0, parcel.readInt() != 0);
        } else if(i10 == 26) {
            j.e(parcel, "parcel");
            // All seven values are read in argument order, left to right, so the parameter order
            // is also the parcel field order.
            return new UploadTokenBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
        } else if(i10 == 27) {
            return new l_2(parcel);
        } else {
            // Kind 28 builds k, and every other unmatched kind builds d0_2, matching the default
            // case of newArray.
            return i10 == 28 ? new k(parcel) : new d0_2(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i10) {
        // These cases must stay in step with the branches of createFromParcel, so an array made
        // for kind n holds what kind n reads.
        switch(this.kind) {
            case 0: return new SpaceAuthorVO[i10];
            case 1: return new b_2[i10];
            case 2: return new BottomBarItem[i10];
            case 3: return new DividerItem[i10];
            case 4: return new GroupTitleItem[i10];
            case 5: return new IdNameBean[i10];
            case 6: return new PagingDataVO[i10];
            case 7: return new TagContentListStartParam[i10];
            case 8: return new ContainerExportParamBean[i10];
            case 9: return new ContainerItemVO[i10];
            case 10: return new ContentTabType[i10];
            case 11: return new NoteExportParamBean[i10];
            case 12: return new WriteNoteItem[i10];
            case 13: return new a_2[i10];
            case 14: return new d_2[i10];
            case 15: return new ContainerDetailVO[i10];
            case 16: return new TabBean[i10];
            case 17: return new CheckContainerNameResultBean[i10];
            case 18: return new ContainerCreateBean[i10];
            case 19: return new ContainerEditBean[i10];
            case 20: return new MoveToContainerParamBean[i10];
            case 21: return new h0_2[i10];
            case 22: return new com.norrenex.app.model.container.list.ContainerEditBean[i10];
            case 23: return new ContainerPinBean[i10];
            case 24: return new ContainerSortBean[i10];
            case 25: return new ListContainerVOV2[i10];
            case 26: return new UploadTokenBean[i10];
            case 27: return new l_2[i10];
            case 28: return new k[i10];
            default: return new d0_2[i10];
        }
    }
}
