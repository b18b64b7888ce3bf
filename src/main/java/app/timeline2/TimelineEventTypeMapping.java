/*
 * Maps each `TimelineEventType` ordinal to a case number from 1 to 11, for switching on the enum
 * through an int array. Each assignment sits in its own try block. A constant missing at runtime
 * therefore leaves its slot at 0 instead of failing class initialization. Constants not listed
 * also map to 0.
 */
package app.timeline2;

import com.norrenex.app.model.timeline.TimelineEventType;

public abstract class TimelineEventTypeMapping {
    /**
     * Indexed by `ordinal()`. 0 means the type has no case here.
     */
    public static final int[] $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType;

    static {
        // Sized from `values()`, so every ordinal of the running enum is a valid index.
        int[] is = new int[TimelineEventType.values().length];
        try {
            // `NoSuchFieldError` is swallowed per entry, so the remaining entries are still
            // filled.
            is[TimelineEventType.NOTE_CREATE_HIGHLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_ANNOTATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_LISTEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_RICH_TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.NOTE_CREATE_DOCUMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_CREATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_DELETE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_DELETE_RECOVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_PIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineEventType.CONTAINER_UNPIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType = is;
    }
}
