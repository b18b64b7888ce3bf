/*
 * Enumerates the search modes, each pairing a title string resource with an icon drawable
 * resource; several modes share the same icon. toString resolves the title through the application
 * context, so the text follows the current configuration and AppContext must be ready before a
 * value is printed.
 */
package com.norrenex.app.ui.search;

import androidx.annotation.Keep;

import app.base.AppContext;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum SearchType
{
    AGGREGATE(2131951665, 2131231380),
    AI_SEARCH(2131951664, 2131231175),
    ARTICLE(2131952361, 2131231369),
    MEMO(2131952382, 2131231175),
    HIGHLIGHT(2131952229, 2131231175),
    SUBSCRIBE(2131952354, 2131231369);

    /**
     * Built once from values(), giving the Kotlin EnumEntries view in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int titleId;
    private final int iconId;

    SearchType(final int titleId, final int iconId) {
        this.titleId = titleId;
        this.iconId = iconId;
    }

    public static EnumEntries getEntries(){
        return entries;
    }
    public final int getIconId() {
        return this.iconId;
    }
    public final int getTitleId() {
        return this.titleId;
    }
    @Override
    public String toString(){
        final int titleId = this.titleId;
        String s = AppContext.getAppContext().getString(titleId);
        Intrinsics.checkNotNullExpressionValue((Object)s, "getString(...)");
        return s;
    }
}
