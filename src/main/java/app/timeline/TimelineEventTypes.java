/*
 * Maps a stored string to its TimelineEventType by a linear scan of values(), returning the first
 * type whose value is equal, or null for null, blank or unmatched input.
 */
package app.timeline;

import com.norrenex.app.model.timeline.TimelineEventType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimelineEventTypes {
    public static TimelineEventType findByValue(String value) {
        if (value != null && !StringsKt.isBlank(value)) {
            for (TimelineEventType type : TimelineEventType.values()) {
                if (Intrinsics.areEqual(type.getValue(), value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
