package com.norrenex.app.model.share;

import androidx.annotation.Keep;

import d0.ListUtils;

import util.enums.SideEntries;

import xb.ShareSceneCompanion;

@Keep
public enum ShareScene {
    Default("default"),
    Article("article");
    
    /**
     * Set after entries within the same static block, so entries already exists when Companion is
     * built.
     */
    public static final ShareSceneCompanion Companion;
    private static final SideEntries entries;
    private final String value;

    static {
        entries = ListUtils.entriesOf(values());
        Companion = new ShareSceneCompanion();
    }

    ShareScene(String value) {
        this.value = value;
    }

    /**
     * Shared instance built once; every caller gets the same object.
     */
    public static SideEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
