package app.dailyrecord;

import app.timeline2.TimelineEventTypeMap;

/**
 * The case numbers of the timeline event types, the same table as TimelineEventTypeMap (the day
 * timeline reads it too): the daily record module shows its events the way the timeline does.
 */
public abstract class TimelineEventTypeSwitchMap {
    public static final int[] $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType =
            TimelineEventTypeMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType;
}
