/*
 * Defines the fixed set of share templates, each pairing a display label with an optional built-in
 * font id; the entry list is built once and shared.
 */
package com.norrenex.app.model.share;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import app.font.BuiltinFonts;

@Keep
public enum ShareTemplate {
    Yin("\u5f15", BuiltinFonts.yaMingFont.getId()),
    QianZi("\u94c5\u5b57", BuiltinFonts.jingHuaFont.getId()),
    // The long-article templates use the app's own font.
    ArticleLight("\u6d45\u8272", null),
    ArticleDark("\u6df1\u8272", null);
    
    private final String displayName;
    /**
     * Null for both article templates, so readers of getFontId must handle a missing id.
     */
    private final String fontId;

    /**
     * Built once at class load, in declaration order, and returned as the same instance on each
     * getEntries call.
     */
    private static final EnumEntries<ShareTemplate> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareTemplate> getEntries() {
        return $ENTRIES;
    }

    private ShareTemplate(String displayName, String fontId) {
        this.displayName = displayName;
        this.fontId = fontId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFontId() {
        return this.fontId;
    }
}
