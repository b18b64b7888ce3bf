/*
 * Parcelable pair of tag lists: pinned tags and all tags. writeToParcel writes each list as its
 * size followed by that many tags, each written by ListTagVO.writeToParcel, with the pinned list
 * first. The CREATOR has to read the data back in exactly this order.
 */
package com.norrenex.app.model.tag;

import parcel.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Keep
public final class TagDataBean implements Parcelable {
    /**
     * Built by ParcelCreatorFactory with argument 4; it has to decode the layout that
     * writeToParcel produces.
     */
    public static final Parcelable.Creator<TagDataBean> CREATOR = new ParcelCreatorFactory(4);
    private final ArrayList<ListTagVO> allTagList;
    private final ArrayList<ListTagVO> pinTagList;

    public TagDataBean(ArrayList<ListTagVO> pinTagList, ArrayList<ListTagVO> allTagList) {
        Intrinsics.checkNotNullParameter(pinTagList, "pinTagList");
        Intrinsics.checkNotNullParameter(allTagList, "allTagList");
        this.pinTagList = pinTagList;
        this.allTagList = allTagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ArrayList<ListTagVO> getAllTagList() {
        return this.allTagList;
    }

    public final ArrayList<ListTagVO> getPinTagList() {
        return this.pinTagList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Example: with two pinned tags and three in total, the parcel holds 2, both pinned tags,
        // 3, then the three tags.
        ArrayList<ListTagVO> pinTags = this.pinTagList;
        dest.writeInt(pinTags.size());
        // Each tag appends its own fields, and a null element would throw at this call.
        for (ListTagVO tag : pinTags) {
            tag.writeToParcel(dest, flags);
        }
        ArrayList<ListTagVO> allTags = this.allTagList;
        dest.writeInt(allTags.size());
        for (ListTagVO tag : allTags) {
            tag.writeToParcel(dest, flags);
        }
    }
}
