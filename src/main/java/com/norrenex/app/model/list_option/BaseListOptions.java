/*
 * Shared state for list screens: a sort field and direction, filters for unread items, card types
 * and tags, a property/operator/value filter triple, and compact mode. Subclasses set only the
 * defaults, through the masking constructor. The to-string methods turn the type and tag lists
 * into comma-joined ids or into short labels. Both lists are never null, so those methods call
 * isEmpty without checks.
 */
package com.norrenex.app.model.list_option;

import androidx.annotation.Keep;

import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.tag.CardTagVOV2;

import camera.StringFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

@Keep
public abstract class BaseListOptions implements Serializable {
    private SortBy sortBy;
    private Sort sort;
    private boolean filterUnread;
    /**
     * The constructor and setters keep both lists non-null. An empty list makes the matching id
     * method return null.
     */
    private ArrayList<CardType> cardTypes;
    private ArrayList<CardTagVOV2> filterTags;
    private String filterProperty;
    private FilterOperate filterOperate;
    private String filterValue;
    private boolean isCompactMode;

    /**
     * Takes all nine values with no defaults. sortBy, sort and both lists are rejected if null,
     * while the three property-filter fields may be null.
     */
    public BaseListOptions(SortBy sortBy, Sort sort, boolean filterUnread, ArrayList<CardType> cardTypes, ArrayList<CardTagVOV2> filterTags, String filterProperty, FilterOperate filterOperate, String filterValue, boolean isCompactMode) {
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(cardTypes, "cardTypes");
        Intrinsics.checkNotNullParameter(filterTags, "filterTags");
        this.sortBy = sortBy;
        this.sort = sort;
        this.filterUnread = filterUnread;
        this.cardTypes = cardTypes;
        this.filterTags = filterTags;
        this.filterProperty = filterProperty;
        this.filterOperate = filterOperate;
        this.filterValue = filterValue;
        this.isCompactMode = isCompactMode;
    }

    /**
     * Supplies each tag's id as the text that filterTagIdsToString joins.
     */
    private static final CharSequence tagIdText(CardTagVOV2 cardTagVOV2) {
        Intrinsics.checkNotNullParameter(cardTagVOV2, "it");
        return cardTagVOV2.getId();
    }

    /**
     * The text that a filter tag adds to filterTagIdsToString: its id.
     */
    public static final CharSequence mapTag(CardTagVOV2 cardTagVOV2) {
        return tagIdText(cardTagVOV2);
    }

    /**
     * Returns null, not an empty string, when no tags are set. Otherwise it joins the ids with
     * commas, with no prefix, suffix or limit (-1); for example, ids a and b give "a,b".
     */
    public final String filterTagIdsToString() {
        if (filterTags.isEmpty()) {
            return null;
        }
        return CollectionsKt.joinToString(filterTags, ",", "", "", -1, "...", BaseListOptions::tagIdText);
    }

    /**
     * Builds a short label: "全部" for no tags, "#" plus the name for exactly one tag, and the count
     * plus "个" for more, so three tags give "3个".
     */
    public final String filterTagNamesToString() {
        if (filterTags.isEmpty()) {
            return "全部";
        }
        if (filterTags.size() == 1) {
            return StringFormatter.concat("#", ((CardTagVOV2) CollectionsKt.first(filterTags)).getName());
        }
        return String.valueOf(filterTags.size()) + "个";
    }

    /**
     * With no transform, each element's toString is joined, and CardType.toString returns its
     * value, so both types give "SUPER_LINK,SUPER_RICH_TEXT". Returns null when the list is empty.
     */
    public final String filterTypeIdsToString() {
        if (cardTypes.isEmpty()) {
            return null;
        }
        return CollectionsKt.joinToString(cardTypes, ",", "", "", -1, "...", null);
    }

    /**
     * Uses the same label scheme as filterTagNamesToString, but a single type shows its display
     * name with no "#" prefix.
     */
    public final String filterTypeNamesToString() {
        if (cardTypes.isEmpty()) {
            return "全部";
        }
        if (cardTypes.size() == 1) {
            return ((CardType) CollectionsKt.first(cardTypes)).getDisplayName();
        }
        return String.valueOf(cardTypes.size()) + "个";
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes these options and every
     * string built from them.
     */
    public final ArrayList<CardType> getCardTypes() {
        return this.cardTypes;
    }

    public final FilterOperate getFilterOperate() {
        return this.filterOperate;
    }

    public final String getFilterProperty() {
        return this.filterProperty;
    }

    public final ArrayList<CardTagVOV2> getFilterTags() {
        return this.filterTags;
    }

    public final boolean getFilterUnread() {
        return this.filterUnread;
    }

    public final String getFilterValue() {
        return this.filterValue;
    }

    public final Sort getSort() {
        return this.sort;
    }

    public final SortBy getSortBy() {
        return this.sortBy;
    }

    public final boolean isCompactMode() {
        return this.isCompactMode;
    }

    public final void setCardTypes(ArrayList<CardType> cardTypes) {
        Intrinsics.checkNotNullParameter(cardTypes, "<set-?>");
        this.cardTypes = cardTypes;
    }

    public final void setCompactMode(boolean isCompactMode) {
        this.isCompactMode = isCompactMode;
    }

    public final void setFilterOperate(FilterOperate filterOperate) {
        this.filterOperate = filterOperate;
    }

    public final void setFilterProperty(String filterProperty) {
        this.filterProperty = filterProperty;
    }

    /**
     * Replaces the list reference and rejects null, so the to-string methods never meet a null
     * list.
     */
    public final void setFilterTags(ArrayList<CardTagVOV2> filterTags) {
        Intrinsics.checkNotNullParameter(filterTags, "<set-?>");
        this.filterTags = filterTags;
    }

    public final void setFilterUnread(boolean filterUnread) {
        this.filterUnread = filterUnread;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final void setSort(Sort sort) {
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    public final void setSortBy(SortBy sortBy) {
        Intrinsics.checkNotNullParameter(sortBy, "<set-?>");
        this.sortBy = sortBy;
    }

    // Fills in defaults for the arguments whose bit is set in mask.
    public BaseListOptions(SortBy sortBy, Sort sort, boolean filterUnread, ArrayList cardTypes, ArrayList filterTags, String filterProperty, FilterOperate filterOperate, String filterValue, boolean isCompactMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 have no default here, so sortBy and sort pass straight through and must be
        // non-null. Subclasses pass 508, which is 4+8+16+32+64+128+256. That defaults every later
        // argument, and the null lists they pass become new empty ArrayLists.
        this(sortBy, sort, (mask & 4) != 0 ? false : filterUnread, (mask & 8) != 0 ? new ArrayList() : cardTypes, (mask & 16) != 0 ? new ArrayList() : filterTags, (mask & 32) != 0 ? null : filterProperty, (mask & 64) != 0 ? null : filterOperate, (mask & 128) != 0 ? null : filterValue, (mask & 256) != 0 ? false : isCompactMode);
    }
}
