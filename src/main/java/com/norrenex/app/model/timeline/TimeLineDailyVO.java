/*
 * Holds one day's timeline: a date string and the events for that day, kept as the same list
 * reference passed in, with no copy.
 */
package com.norrenex.app.model.timeline;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class TimeLineDailyVO {
    private final String date;
    private final ArrayList<TimeLineEventVO> timeLine;

    public TimeLineDailyVO(String date, ArrayList<TimeLineEventVO> timeLine) {
        this.date = date;
        this.timeLine = timeLine;
    }

    public final String getDate() {
        return this.date;
    }

    public final ArrayList<TimeLineEventVO> getTimeLine() {
        return this.timeLine;
    }
}
