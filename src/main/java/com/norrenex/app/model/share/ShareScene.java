/*
 * Lists the share scenes, each with a string value from getValue. The companion object is created
 * in the static block after the entries list, once every constant exists.
 */
package com.norrenex.app.model.share;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import xb.ShareSceneCompanion;

@Keep
public enum ShareScene {
    Default("default"),
    Article("article");
    
    public static final ShareSceneCompanion Companion;
    private static final EnumEntries entries;
    private final String value;

    static {
        // Entries keep declaration order, Default before Article.
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new ShareSceneCompanion();
    }

    ShareScene(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
