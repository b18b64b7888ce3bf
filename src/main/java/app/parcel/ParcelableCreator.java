/*
 * One Parcelable.Creator implementation serves thirty model types and picks the type by the
 * classId fixed at construction. createFromParcel and newArray only cast what createObject and
 * newObjectArray return, and those two switch on the same ids, so each id maps to one type in
 * both. A parcel stores no field names, so each case must read fields in exactly the order and
 * encoding they were written. Nested objects are read through the other types' CREATOR fields, and
 * lists through loops over ListUtils.readParcelInto. Any id other than 0 to 28 ends in the
 * TagContentListOptions branch.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.CollectionBean;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.NoteQuestionItem;
import com.norrenex.app.home.data.NoteRecordBean;
import com.norrenex.app.home.data.ReadDocItem;
import com.norrenex.app.home.data.SearchResultItemVO;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.data.edit.IdeaChildrenBean;
import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.font_config.NlFontType;
import com.norrenex.app.model.integration.IntegrationBean;
import com.norrenex.app.model.integration.IntegrationElvariaParamBean;
import com.norrenex.app.model.integration.IntegrationItemBean;
import com.norrenex.app.model.integration.IntegrationItemData;
import com.norrenex.app.model.integration.IntegrationPlatformParamBean;
import com.norrenex.app.model.integration.IntegrationStatusBean;
import com.norrenex.app.model.integration.ObsidianLoginParamBean;
import com.norrenex.app.model.list_option.ArchiveListOptions;
import com.norrenex.app.model.list_option.AudioListOptions;
import com.norrenex.app.model.list_option.AuthorContentListOptions;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.list_option.NoteListOptions;
import com.norrenex.app.model.list_option.TagContentListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.reader2.ConfigMode;
import app.reader2.ReaderParams;
import app.annotation.list.ListUtils;
import state.ParcelIntHolder;

public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    /**
     * Chooses the branch in both switches and never changes after construction; ids 0 to 28 each
     * select one type, and every other value selects TagContentListOptions.
     */
    public final int classId;

    public ParcelableCreator(int i) {
        this.classId = i;
    }

    /** Typed for the CREATOR field that holds it; createObject builds the instance. */
    @Override
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked, so the object actually built depends only on classId and not on
        // T.
        return (T) createObject(parcel);
    }

    /**
     * Every case except 14 first rejects a null parcel through checkNotNullParameter. The value
     * returned is whatever the classId branch builds, and the parcel's read position ends just
     * past that object.
     */
    public final Object createObject(Parcel parcel) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enum values travel as their name; valueOf throws IllegalArgumentException for a
                // name the enum lacks.
                return DownloadState.valueOf(parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested enums are read through their own CREATOR fields, and the final
                // boolean travels as an int where any non-zero value means true. Java evaluates
                // arguments left to right, so the inline reads happen in the order they are
                // written here.
                return new NlFont(parcel.readString(), parcel.readString(), DownloadState.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString(), NlFontType.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return NlFontType.valueOf(parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String url = parcel.readString();
                String title = parcel.readString();
                String author = parcel.readString();
                String coverUrl = parcel.readString();
                // A nullable list is encoded as a presence int, then a count, then the elements.
                // For example 1, 2, item, item gives a two-element list, while a leading 0 gives
                // null and no count is read.
                ArrayList arrayList = null;
                if (parcel.readInt() != 0) {
                    int readInt = parcel.readInt();
                    arrayList = new ArrayList(readInt);
                    int i = 0;
                    // The loop stops only when the returned index equals the count, so it relies
                    // on readParcelInto advancing the index it is given. A count of 0 skips the
                    // loop entirely, and a negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    while (i != readInt) {
                        i = ListUtils.readParcelInto(AudioItem.CREATOR, parcel, arrayList, i, 1);
                    }
                }
                // The last two strings follow the list in the stream, so they are read inline
                // after it.
                return new AudioInfo(url, title, author, coverUrl, arrayList, parcel.readString(), parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nullable values use a presence int: 0 yields null with nothing more read, and
                // any other value is followed by the VoiceItem or the long.
                return new AudioItem(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : VoiceItem.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CollectionBean(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String str = parcel.readString();
                String str2 = parcel.readString();
                // Each field is read into a local in stream order because two lists sit mid-stream
                // and need loops; the constructor takes the locals in that same order.
                ContainerInfoVO createFromParcel = parcel.readInt() == 0 ? null : ContainerInfoVO.CREATOR.createFromParcel(parcel);
                String str3 = parcel.readString();
                String str4 = parcel.readString();
                String str5 = parcel.readString();
                float readFloat = parcel.readFloat();
                String str6 = parcel.readString();
                int i2 = parcel.readInt();
                ArrayList arrayList2 = null;
                if (parcel.readInt() != 0) {
                    int readInt2 = parcel.readInt();
                    ArrayList arrayList3 = new ArrayList(readInt2);
                    int i3 = 0;
                    while (i3 != readInt2) {
                        i3 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList3, i3, 1);
                    }
                    arrayList2 = arrayList3;
                }
                String str7 = parcel.readString();
                int readInt18 = parcel.readInt();
                // Booleans here and below are ints where non-zero means true.
                boolean z3 = parcel.readInt() != 0;
                // A nested AudioInfo is read by case 3 of a creator for that type, behind its own
                // presence int.
                AudioInfo audioInfo = parcel.readInt() == 0 ? null : AudioInfo.CREATOR.createFromParcel(parcel);
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                long readLong2 = parcel.readLong();
                String str8 = parcel.readString();
                String str9 = parcel.readString();
                String str10 = parcel.readString();
                String str11 = parcel.readString();
                String str12 = parcel.readString();
                String str13 = parcel.readString();
                long readLong3 = parcel.readLong();
                String str14 = parcel.readString();
                String str15 = parcel.readString();
                String str16 = parcel.readString();
                String str17 = parcel.readString();
                String str18 = parcel.readString();
                String str19 = parcel.readString();
                boolean z6 = parcel.readInt() != 0;
                ArrayList arrayList4 = null;
                // A second nullable list, of question items this time, using the same presence,
                // count and elements layout as the tag list above.
                if (parcel.readInt() != 0) {
                    int readInt3 = parcel.readInt();
                    arrayList4 = new ArrayList(readInt3);
                    int i4 = 0;
                    while (i4 != readInt3) {
                        i4 = ListUtils.readParcelInto(NoteQuestionItem.CREATOR, parcel, arrayList4, i4, 1);
                    }
                }
                // The last two arguments, a string and a long, are read inline after the question
                // list.
                return new NoteDetailInfo(str, str2, createFromParcel, str3, str4, str5, readFloat, str6, i2, arrayList2, str7, readInt18, z3, audioInfo, z4, z5, readLong2, str8, str9, str10, str11, str12, str13, readLong3, str14, str15, str16, str17, str18, str19, z6, arrayList4, parcel.readString(), parcel.readLong());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new NoteQuestionItem(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Unlike the nullable lists above, both lists here have no presence int; the count
                // comes first, so they are never null.
                int readInt4 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt4);
                int i5 = 0;
                while (i5 != readInt4) {
                    i5 = ListUtils.readParcelInto(SimpleTextNoteDetailVO.CREATOR, parcel, arrayList5, i5, 1);
                }
                int readInt5 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt5);
                int i6 = 0;
                while (i6 != readInt5) {
                    i6 = ListUtils.readParcelInto(SimpleTextNoteDetailVO.CREATOR, parcel, arrayList6, i6, 1);
                }
                // The trailing string is read after both lists.
                return new NoteRecordBean(arrayList5, arrayList6, parcel.readString());
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                String title2 = parcel.readString();
                String author2 = parcel.readString();
                String img = parcel.readString();
                String source = parcel.readString();
                String pdfRemoteAddress = parcel.readString();
                long readLong = parcel.readLong();
                ArrayList arrayList7 = null;
                // Optional tag list, presence int first, read between the long and the double.
                if (parcel.readInt() != 0) {
                    int readInt6 = parcel.readInt();
                    arrayList7 = new ArrayList(readInt6);
                    int i7 = 0;
                    while (i7 != readInt6) {
                        i7 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList7, i7, 1);
                    }
                }
                // After the tags come a double, an int, a boolean stored as an int, and two
                // strings, read in argument order.
                return new ReadDocItem(id, title2, author2, img, source, pdfRemoteAddress, readLong, arrayList7, parcel.readDouble(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The optional ConfigMode uses a presence int followed by the enum name; 0 gives
                // null without reading a name.
                return new ReaderParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : ConfigMode.valueOf(parcel.readString()));
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first list of IdeaBean has no presence int, so its count is read
                // immediately.
                int readInt7 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt7);
                int i8 = 0;
                while (i8 != readInt7) {
                    i8 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList8, i8, 1);
                }
                String id2 = parcel.readString();
                String content = parcel.readString();
                String date = parcel.readString();
                String cover = parcel.readString();
                String pureContent = parcel.readString();
                String version = parcel.readString();
                String author3 = parcel.readString();
                boolean z = parcel.readInt() != 0;
                String readString = parcel.readString();
                // A second non-nullable IdeaBean list follows the scalar fields.
                int readInt8 = parcel.readInt();
                ArrayList arrayList9 = new ArrayList(readInt8);
                int i9 = 0;
                while (i9 != readInt8) {
                    i9 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList9, i9, 1);
                }
                // Ten more scalar fields follow the second list and are read inline in argument
                // order, two of them booleans stored as ints.
                return new SearchResultItemVO(arrayList8, id2, content, date, cover, pureContent, version, author3, z, readString, arrayList9, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt9 = parcel.readInt();
                ArrayList arrayList10 = new ArrayList(readInt9);
                int i10 = 0;
                while (i10 != readInt9) {
                    i10 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList10, i10, 1);
                }
                // The platform reads a length-prefixed list of strings here and returns null when
                // the stored length is negative.
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                String id3 = parcel.readString();
                String pureContent2 = parcel.readString();
                int readInt10 = parcel.readInt();
                ArrayList arrayList11 = new ArrayList(readInt10);
                int i11 = 0;
                while (i11 != readInt10) {
                    i11 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList11, i11, 1);
                }
                String cover2 = parcel.readString();
                // This IdeaBean list is nullable, unlike the one at the start of this case, so it
                // carries a presence int.
                ArrayList arrayList12 = null;
                if (parcel.readInt() != 0) {
                    int readInt11 = parcel.readInt();
                    ArrayList arrayList13 = new ArrayList(readInt11);
                    int i12 = 0;
                    while (i12 != readInt11) {
                        i12 = ListUtils.readParcelInto(IdeaBean.CREATOR, parcel, arrayList13, i12, 1);
                    }
                    arrayList12 = arrayList13;
                }
                boolean z7 = parcel.readInt() != 0;
                String str20 = parcel.readString();
                boolean z8 = parcel.readInt() != 0;
                String str21 = parcel.readString();
                long readLong4 = parcel.readLong();
                // A second tag list without a presence int, so its count is read immediately, as
                // for the tag list above.
                int readInt12 = parcel.readInt();
                ArrayList arrayList14 = new ArrayList(readInt12);
                int i13 = 0;
                while (i13 != readInt12) {
                    i13 = ListUtils.readParcelInto(CardTagVOV2.CREATOR, parcel, arrayList14, i13, 1);
                }
                // The remaining strings and the one boolean are read inline after the second tag
                // list.
                return new SimpleTextNoteDetailVO(arrayList10, createStringArrayList, id3, pureContent2, arrayList11, cover2, arrayList12, z7, str20, z8, str21, readLong4, arrayList14, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new VoiceItem(parcel.readString(), parcel.readInt());
            case 14:
                // The only case without the null-parcel check. The holder receives the parcel, and
                // its value comes from readValue, which reads a type-tagged value; the cast gives
                // null when null was written and throws ClassCastException for any non-Integer
                // value.
                ParcelIntHolder parcelIntHolder = new ParcelIntHolder(parcel);
                parcelIntHolder.value = (Integer) parcel.readValue(ParcelIntHolder.class.getClassLoader());
                return parcelIntHolder;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id4 = parcel.readString();
                String content2 = parcel.readString();
                int readInt13 = parcel.readInt();
                ArrayList arrayList15 = new ArrayList(readInt13);
                int i14 = 0;
                while (i14 != readInt13) {
                    i14 = ListUtils.readParcelInto(IdeaChildrenBean.CREATOR, parcel, arrayList15, i14, 1);
                }
                // The trailing number is a nullable Double behind a presence int.
                return new IdeaBean(id4, content2, arrayList15, parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String nodeId = parcel.readString();
                String content3 = parcel.readString();
                boolean z2 = parcel.readInt() != 0;
                String date2 = parcel.readString();
                ArrayList arrayList16 = null;
                // Children are read through the IdeaChildrenBean creator itself, so each child may
                // carry its own nullable child list and the read recurses once per tree level.
                if (parcel.readInt() != 0) {
                    int readInt14 = parcel.readInt();
                    arrayList16 = new ArrayList(readInt14);
                    int i15 = 0;
                    while (i15 != readInt14) {
                        i15 = ListUtils.readParcelInto(IdeaChildrenBean.CREATOR, parcel, arrayList16, i15, 1);
                    }
                }
                return new IdeaChildrenBean(nodeId, content3, z2, date2, arrayList16, parcel.readString());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String name = parcel.readString();
                // The int sits between the two strings, and both item lists that follow are
                // non-nullable.
                int readInt15 = parcel.readInt();
                String description = parcel.readString();
                int readInt16 = parcel.readInt();
                ArrayList arrayList17 = new ArrayList(readInt16);
                int i16 = 0;
                while (i16 != readInt16) {
                    i16 = ListUtils.readParcelInto(IntegrationItemBean.CREATOR, parcel, arrayList17, i16, 1);
                }
                int readInt17 = parcel.readInt();
                ArrayList arrayList18 = new ArrayList(readInt17);
                int i17 = 0;
                while (i17 != readInt17) {
                    i17 = ListUtils.readParcelInto(IntegrationItemBean.CREATOR, parcel, arrayList18, i17, 1);
                }
                return new IntegrationBean(name, readInt15, description, arrayList17, arrayList18);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationElvariaParamBean(parcel.readString());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nullable Boolean takes two ints: a presence int, then the value. For example
                // 1, 0 gives FALSE, while 0 alone gives null and consumes just one int. The
                // nullable Integer uses the same presence pattern.
                return new IntegrationItemBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : IntegrationItemData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationItemData(parcel.readString(), parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationPlatformParamBean(parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationStatusBean(parcel.readInt());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ObsidianLoginParamBean(parcel.readString());
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One int is read and dropped so the read position moves past what was written for
                // this object; the constructor takes no arguments.
                parcel.readInt();
                return new ArchiveListOptions();
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The sort field and the sort direction are read by their own creators, then a
                // string and a boolean stored as an int.
                return new AudioListOptions(SortBy.CREATOR.createFromParcel(parcel), Sort.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The same single dropped int as case 24.
                parcel.readInt();
                return new AuthorContentListOptions();
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CardType.valueOf(parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same layout as case 25, building NoteListOptions instead.
                return new NoteListOptions(SortBy.CREATOR.createFromParcel(parcel), Sort.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
            case 29:
            // Id 29 and every unknown id share this branch, so a wrong classId still consumes one
            // int and returns TagContentListOptions rather than failing.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Dropped int, as in cases 24 and 26.
                parcel.readInt();
                return new TagContentListOptions();
        }
    }

    @Override
    public final T[] newArray(int size) {
        // Unchecked cast as in createFromParcel; the element type comes from classId.
        return (T[]) newObjectArray(size);
    }

    /**
     * Uses the same id-to-type mapping as createObject, so a new type needs a case with the same
     * id in both switches or its arrays and objects would not match.
     */
    public final Object[] newObjectArray(int i) {
        switch (this.classId) {
            case 0:
                return new DownloadState[i];
            case 1:
                return new NlFont[i];
            case 2:
                return new NlFontType[i];
            case 3:
                return new AudioInfo[i];
            case 4:
                return new AudioItem[i];
            case 5:
                return new CollectionBean[i];
            case 6:
                return new NoteDetailInfo[i];
            case 7:
                return new NoteQuestionItem[i];
            case 8:
                return new NoteRecordBean[i];
            case 9:
                return new ReadDocItem[i];
            case 10:
                return new ReaderParams[i];
            case 11:
                return new SearchResultItemVO[i];
            case 12:
                return new SimpleTextNoteDetailVO[i];
            case 13:
                return new VoiceItem[i];
            case 14:
                return new ParcelIntHolder[i];
            case 15:
                return new IdeaBean[i];
            case 16:
                return new IdeaChildrenBean[i];
            case 17:
                return new IntegrationBean[i];
            case 18:
                return new IntegrationElvariaParamBean[i];
            case 19:
                return new IntegrationItemBean[i];
            case 20:
                return new IntegrationItemData[i];
            case 21:
                return new IntegrationPlatformParamBean[i];
            case 22:
                return new IntegrationStatusBean[i];
            case 23:
                return new ObsidianLoginParamBean[i];
            case 24:
                return new ArchiveListOptions[i];
            case 25:
                return new AudioListOptions[i];
            case 26:
                return new AuthorContentListOptions[i];
            case 27:
                return new CardType[i];
            case 28:
                return new NoteListOptions[i];
            // Covers id 29 and unknown ids, in line with the default of createObject.
            default:
                return new TagContentListOptions[i];
        }
    }
}
