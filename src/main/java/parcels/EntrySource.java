/*
 * Rebuilds mail box and subscription objects from a Parcel, with the kind set at construction
 * picking the type built and the array type made. Fields are read in a fixed order that must match
 * each type's writeToParcel. Subscription items are read by readSubContent, both alone and as the
 * children of a subscription list entry.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrenex.app.model.sub.EditMailLocationParamBean;
import com.norrenex.app.model.sub.MailAddressCreateParamBean;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.MailBoxInfoBean;
import com.norrenex.app.model.sub.SubContentItemLiteBean;
import com.norrenex.app.model.sub.SubListItemBean;

import java.util.ArrayList;

/**
 * The Creator of the mail box and subscription parcelables; kind picks the type, and each kind
 * reads the fields in the order that type's writeToParcel writes them.
 */
public final class EntrySource implements Parcelable.Creator {
    /**
     * One of 18, 19, 20, 21, 24 or 25; any other value throws in both methods.
     */
    public final int kind;

    public EntrySource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 18: {
                String containerId = parcel.readString();
                return new EditMailLocationParamBean(containerId, parcel.readString());
            }
            case 19: {
                String containerId = parcel.readString();
                // The flag travels as an int; nonzero reads as true.
                boolean createMailBoxContainer = parcel.readInt() != 0;
                return new MailAddressCreateParamBean(containerId, createMailBoxContainer, parcel.readString());
            }
            case 20: {
                String address = parcel.readString();
                String addressId = parcel.readString();
                String containerId = parcel.readString();
                String containerTitle = parcel.readString();
                // Four strings are read first, then the trailing int.
                return new MailBoxBean(address, addressId, containerId, containerTitle, parcel.readInt());
            }
            case 21: {
                String mailBoxContainerId = parcel.readString();
                return new MailBoxInfoBean(mailBoxContainerId, parcel.readInt() != 0);
            }
            case 24:
                // The same reader serves the nested children of kind 25.
                return readSubContent(parcel);
            case 25: {
                String containerId = parcel.readString();
                int contentCount = parcel.readInt();
                String containerTitle = parcel.readString();
                String mainColor = parcel.readString();
                // The child count follows the four list-entry fields, and then that many children
                // are read inline with no per-item marker.
                int count = parcel.readInt();
                // A negative count gives capacity 0 and no loop passes, so the children list is
                // empty; a count of 3 reads three items in a row.
                ArrayList<SubContentItemLiteBean> children = new ArrayList<>(Math.max(count, 0));
                for (int i = 0; i < count; i++) {
                    children.add(readSubContent(parcel));
                }
                return new SubListItemBean(containerId, contentCount, containerTitle, mainColor, children);
            }
            default:
                // Kinds with no branch here, such as 22 or 23, are rejected.
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }

    /**
     * Reads nine fields in sequence and passes the tenth, an int flag, straight into the
     * constructor; a change in any field's position corrupts every item after it, including the
     * later children of a list entry.
     */
    private static SubContentItemLiteBean readSubContent(Parcel parcel) {
        String noteId = parcel.readString();
        String noteTitle = parcel.readString();
        String link = parcel.readString();
        String author = parcel.readString();
        String avatarUrl = parcel.readString();
        String avatarColor = parcel.readString();
        String description = parcel.readString();
        long updateContainerTime = parcel.readLong();
        String status = parcel.readString();
        return new SubContentItemLiteBean(noteId, noteTitle, link, author, avatarUrl, avatarColor, description, updateContainerTime, status, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Each kind's array type matches the object createFromParcel builds for it.
        switch (kind) {
            case 18:
                return new EditMailLocationParamBean[size];
            case 19:
                return new MailAddressCreateParamBean[size];
            case 20:
                return new MailBoxBean[size];
            case 21:
                return new MailBoxInfoBean[size];
            case 24:
                return new SubContentItemLiteBean[size];
            case 25:
                return new SubListItemBean[size];
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }
}
