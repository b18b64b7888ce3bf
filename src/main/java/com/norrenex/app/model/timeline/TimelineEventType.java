package com.norrenex.app.model.timeline;

import androidx.annotation.Keep;

import app.timeline.TimelineEventTypes;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum TimelineEventType {
    NOTE_READ("NOTE_READ"),
    NOTE_LISTEN("NOTE_LISTEN"),
    NOTE_CREATE_ANNOTATION("NOTE_CREATE_ANNOTATION"),
    NOTE_CREATE_HIGHLIGHT("NOTE_CREATE_HIGHLIGHT"),
    NOTE_CREATE_AUDIO("NOTE_CREATE_AUDIO"),
    NOTE_CREATE_LINK("NOTE_CREATE_LINK"),
    NOTE_CREATE_RICH_TEXT("NOTE_CREATE_RICH_TEXT"),
    NOTE_CREATE_DOCUMENT("NOTE_CREATE_DOCUMENT"),
    NOTE_FAVORITE("NOTE_FAVORITE"),
    NOTE_SUBSCRIBE_EMAIL("NOTE_SUBSCRIBE_EMAIL"),
    NOTE_SUBSCRIBE_COLLECT("NOTE_SUBSCRIBE_COLLECT"),
    NOTE_DELETE("NOTE_DELETE"),
    NOTE_MULTI_DELETE("NOTE_MULTI_DELETE"),
    NOTE_DELETE_RECOVER("NOTE_DELETE_RECOVER"),
    NOTE_MULTI_DELETE_RECOVER("NOTE_MULTI_DELETE_RECOVER"),
    NOTE_IMPORT("NOTE_IMPORT"),
    NOTE_UPDATE_INFO("NOTE_UPDATE_INFO"),
    NOTE_UPDATE_TAG("NOTE_UPDATE_TAG"),
    NOTE_UPDATE_CONTAINER("NOTE_UPDATE_CONTAINER"),
    NOTE_MULTI_UPDATE_CONTAINER("NOTE_MULTI_UPDATE_CONTAINER"),
    NOTE_ARCHIVE("NOTE_ARCHIVE"),
    NOTE_MULTI_ARCHIVE("NOTE_MULTI_ARCHIVE"),
    NOTE_UNARCHIVE("NOTE_UNARCHIVE"),
    NOTE_MULTI_UNARCHIVE("NOTE_MULTI_UNARCHIVE"),
    CONTAINER_CREATE("CONTAINER_CREATE"),
    CONTAINER_UPDATE("CONTAINER_UPDATE"),
    CONTAINER_DELETE("CONTAINER_DELETE"),
    CONTAINER_DELETE_RECOVER("CONTAINER_DELETE_RECOVER"),
    CONTAINER_PIN("CONTAINER_PIN"),
    CONTAINER_UNPIN("CONTAINER_UNPIN"),
    TAG_CREATE("TAG_CREATE"),
    TAG_UPDATE("TAG_UPDATE"),
    TAG_DELETE("TAG_DELETE"),
    TAG_PIN("TAG_PIN"),
    TAG_UNPIN("TAG_UNPIN"),
    SPACE_NOTE_MODULE_CONTENT_UPDATE("SPACE_NOTE_MODULE_CONTENT_UPDATE"),
    SPACE_CONTAINER_MODULE_CONTENT_UPDATE("SPACE_CONTAINER_MODULE_CONTENT_UPDATE");

    /**
     * Built once, at class load, from values(), so it follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final TimelineEventTypes Companion = new TimelineEventTypes();
    private final String value;

    private TimelineEventType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
