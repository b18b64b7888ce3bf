/*
 * Lookup table that turns each TimelineEventType constant into a fixed case number from 1 to 32,
 * indexed by the constant's ordinal, so that code can switch on those numbers. The table is built
 * once when the class initializes and is then shared through one public static array.
 */
package app.timeline2;

import com.norrenex.app.model.timeline.TimelineEventType;

/**
 * TimelineEventType 在 switch 中使用的序号映射。
 */
public abstract class TimelineEventTypeMap {
    /**
     * Indexed by ordinal; a slot left at 0 means that constant has no case number.
     */
    public static final int[] $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType;

    static {
        // Sized by the number of constants present at run time, so every ordinal fits. The case
        // numbers are fixed here and do not follow ordinal order; for instance, if NOTE_READ had
        // ordinal 3, slot 3 would hold 9.
        int[] is = new int[TimelineEventType.values().length];
        try {
            // Each assignment sits in its own try block. A constant missing from the enum at run
            // time raises NoSuchFieldError, which is swallowed, so that slot stays 0 and the
            // remaining constants are still filled in.
            is[TimelineEventType.CONTAINER_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_DELETE_RECOVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_PIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_UNPIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_MULTI_DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_MULTI_UPDATE_CONTAINER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_IMPORT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_READ.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_LISTEN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_ANNOTATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_HIGHLIGHT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_AUDIO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_LINK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_RICH_TEXT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_DOCUMENT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_FAVORITE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_SUBSCRIBE_EMAIL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_SUBSCRIBE_COLLECT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_DELETE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_DELETE_RECOVER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_MULTI_DELETE_RECOVER.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_UPDATE_INFO.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_UPDATE_TAG.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_UPDATE_CONTAINER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_ARCHIVE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_MULTI_ARCHIVE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_UNARCHIVE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_MULTI_UNARCHIVE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.SPACE_NOTE_MODULE_CONTENT_UPDATE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // CONTAINER_UPDATE gets 31 even though the other container types take 1 to 5; the
            // numbers follow this listing, not any grouping of the constants.
            is[TimelineEventType.CONTAINER_UPDATE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.SPACE_CONTAINER_MODULE_CONTENT_UPDATE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot is set, so code that reads the static field sees the
        // complete table once class initialization has finished.
        $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType = is;
    }
}
