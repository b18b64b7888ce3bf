/*
 * Rebuilds tag, header, list option, user and collection objects from a Parcel, with the kind set
 * at construction picking both the type createFromParcel builds and the array type newArray makes.
 * Each branch reads fields in a fixed order, so any change to a type's writeToParcel must be
 * matched here. Lists are read by readList as a count followed by that many inline items.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.list_option.TempStorageListOptions;
import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;
import com.norrenex.app.model.tag.TagPinParamBean;
import com.norrenex.app.model.tag.TagSortParamBean;
import com.norrenex.app.model.user.ConflictUserInfo;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TitleDescHeaderItem;
import com.norrenex.app.ui.common.content.TitleHeaderItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Creator for several parcelables; kind picks the type, and each kind reads the fields in the
 * order that type's writeToParcel writes them.
 */
public final class ParcelCreatorFactory<T> implements Parcelable.Creator<T> {
    /**
     * Must be one of the cases of both switches; any other value makes both createObject and
     * newArray throw IllegalArgumentException.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked; a creator whose type parameter does not match its kind fails only
        // where the caller uses the result.
        return (T) createObject(parcel);
    }

    /**
     * The reads in each branch consume the parcel in sequence, so reading a field out of order
     * shifts every later field onto the wrong value.
     */
    public final Object createObject(Parcel parcel) {
        switch (kind) {
            case 4: {
                // Pinned tags come first, then all tags, each as a count plus items.
                ArrayList<ListTagVO> pinTags = readList(parcel, ListTagVO.CREATOR);
                ArrayList<ListTagVO> allTags = readList(parcel, ListTagVO.CREATOR);
                return new TagDataBean(pinTags, allTags);
            }
            case 5: {
                String tagId = parcel.readString();
                // Booleans travel as ints; any nonzero value reads as true.
                return new TagPinParamBean(tagId, parcel.readInt() != 0);
            }
            case 6: {
                double sort = parcel.readDouble();
                // The sort value is read as a double before the string.
                return new TagSortParamBean(sort, parcel.readString());
            }
            case 17:
                // Java evaluates arguments left to right, so the five strings fill the constructor
                // parameters in the order they were written.
                return new ConflictUserInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 21: {
                String title = parcel.readString();
                return new TitleHeaderItem(title, parcel.readInt());
            }
            case 22: {
                String title = parcel.readString();
                String desc = parcel.readString();
                return new TitleDescHeaderItem(title, desc, parcel.readInt());
            }
            case 23: {
                String title = parcel.readString();
                ArrayList<CardTagVOV2> tags = readList(parcel, CardTagVOV2.CREATOR);
                ArrayList<CardType> types = readList(parcel, CardType.CREATOR);
                // The two callbacks come back through Java serialization, so the written values
                // must have been Serializable function objects.
                Function0 unreadGetter = (Function0) parcel.readSerializable();
                Function1 unreadSetter = (Function1) parcel.readSerializable();
                return new FilterHeaderItem(title, tags, types, unreadGetter, unreadSetter, parcel.readInt());
            }
            case 30:
                // The int is read only to move past it; the options take no state from the parcel.
                parcel.readInt();
                return new TempStorageListOptions();
            case 31:
                // Enum constants travel by name.
                return FilterOperate.valueOf(parcel.readString());
            case 32: {
                String key = parcel.readString();
                String name = parcel.readString();
                return new ListOptionItemBean(key, name, parcel.readInt());
            }
            case 33:
                // valueOf throws IllegalArgumentException for a name that is not a constant of the
                // enum, and NullPointerException for a null string.
                return Sort.valueOf(parcel.readString());
            case 34:
                return SortBy.valueOf(parcel.readString());
            case 35:
                // Sixteen fields, read in argument order.
                return new ContainerInfoVO(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ContainerType.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
            // Reached only for a kind with no branch; newArray has the same set of kinds.
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }

    /** A count, then that many items written inline. */
    private static <E> ArrayList<E> readList(Parcel parcel, Parcelable.Creator<E> creator) {
        // The count comes straight from the parcel and is not checked against the data left.
        int count = parcel.readInt();
        // A negative count gives capacity 0 instead of the exception ArrayList throws for negative
        // capacity; the loop then runs no times, so a count of -1 yields an empty list.
        ArrayList<E> list = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            list.add(creator.createFromParcel(parcel));
        }
        return list;
    }

    @Override
    public final T[] newArray(int size) {
        // The array's element type must match the type createObject builds for the same kind,
        // since the caller stores those objects in it.
        switch (kind) {
            case 4:
                return (T[]) new TagDataBean[size];
            case 5:
                return (T[]) new TagPinParamBean[size];
            case 6:
                return (T[]) new TagSortParamBean[size];
            case 17:
                return (T[]) new ConflictUserInfo[size];
            case 21:
                return (T[]) new TitleHeaderItem[size];
            case 22:
                return (T[]) new TitleDescHeaderItem[size];
            case 23:
                return (T[]) new FilterHeaderItem[size];
            case 30:
                return (T[]) new TempStorageListOptions[size];
            case 31:
                return (T[]) new FilterOperate[size];
            case 32:
                return (T[]) new ListOptionItemBean[size];
            case 33:
                return (T[]) new Sort[size];
            case 34:
                return (T[]) new SortBy[size];
            case 35:
                return (T[]) new ContainerInfoVO[size];
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }
}
