/*
 * A list header holding a title, filter tags, card types, a getter and setter for an unread filter
 * flag, and an int of flags; it reports itself as a Header to both item-type enums. writeToParcel
 * writes these in field order, and the CREATOR from ParcelCreatorFactory(23) has to read them back
 * in that same order.
 */
package com.norrenex.app.ui.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.tag.CardTagVOV2;
import app.ui.core.BottomItem;
import app.ui.core.DataItemType;
import parcel.ParcelCreatorFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterHeaderItem implements ContentItem, BottomItem {
    public static final Parcelable.Creator<FilterHeaderItem> CREATOR = new ParcelCreatorFactory(23);
    public String title;
    public final ArrayList<CardTagVOV2> filterTags;
    public final ArrayList<CardType> cardTypes;
    /**
     * Both functions are written with writeSerializable, so the objects passed in must implement
     * Serializable or writeToParcel fails with a ClassCastException.
     */
    public final Function0<Boolean> unreadGetter;
    public final Function1 unreadSetter;
    public final int flags;

    public FilterHeaderItem(String title, ArrayList filterTags, ArrayList cardTypes, Function0 getFilterUnread,
            Function1 setFilterUnread, int flags) {
        this.title = title;
        this.filterTags = filterTags;
        this.cardTypes = cardTypes;
        this.unreadGetter = getFilterUnread;
        this.unreadSetter = setFilterUnread;
        this.flags = flags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ContainerItemType getContainerItemType() {
        return ContainerItemType.Header;
    }

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.Header;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Each list is preceded by its size so a reader knows how many entries follow; both lists
        // must be non-null.
        dest.writeInt(filterTags.size());
        int tagCount = filterTags.size();
        for (int index = 0; index < tagCount; index++) {
            filterTags.get(index).writeToParcel(dest, flags);
        }
        dest.writeInt(cardTypes.size());
        int typeCount = cardTypes.size();
        for (int index = 0; index < typeCount; index++) {
            cardTypes.get(index).writeToParcel(dest, flags);
        }
        dest.writeSerializable((Serializable) unreadGetter);
        dest.writeSerializable((Serializable) unreadSetter);
        // The parameter named flags shadows the field here, so this.flags is needed to write the
        // stored value rather than the Parcel write flags.
        dest.writeInt(this.flags);
    }

    public FilterHeaderItem(ArrayList filterTags, ArrayList cardTypes, Function0 getFilterUnread, Function1 setFilterUnread) {
        // Fills in the placeholder title "Title not set" and flags of -1.
        this("Title not set", filterTags, cardTypes, getFilterUnread, setFilterUnread, -1);
    }
}
