/*
 * Carries one timeline event as plain data: display strings, loosely typed object and click maps,
 * optional audio length, images, rich text, and nested child events. The constructor stores every
 * argument as given and each getter returns that same reference, so any later change to a list or
 * map is seen through this object. The objectData map is the kind of input
 * TimelinePayloadParser.buildPayload turns into a typed payload.
 */
package com.norrenex.app.model.timeline;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Map;

@Keep
public final class TimeLineEventVO {
    private final Long audioDuration;
    /**
     * Child events make each event a tree node; a null or empty list means a leaf.
     */
    private final ArrayList<TimeLineEventVO> children;
    private final Map<String, Object> clickData;
    private final String event;
    private final String eventContentDesc;
    private final String eventContentTitle;
    private final String eventDesc;
    private final String eventTime;
    private final String id;
    private final ArrayList<String> imageList;
    private final Map<String, Object> objectData;
    private final String richTextContent;

    public TimeLineEventVO(String id, String event, String eventDesc, String eventContentTitle, String eventContentDesc, String eventTime, Map<String, ? extends Object> objectData, Map<String, ? extends Object> clickData, Long audioDuration, ArrayList<String> imageList, String richTextContent, ArrayList<TimeLineEventVO> children) {
        this.id = id;
        this.event = event;
        this.eventDesc = eventDesc;
        this.eventContentTitle = eventContentTitle;
        this.eventContentDesc = eventContentDesc;
        this.eventTime = eventTime;
        // Unchecked cast that lets a map with any value subtype be stored; nothing is copied or
        // checked, so the caller's map is shared.
        this.objectData = (Map<String, Object>) objectData;
        this.clickData = (Map<String, Object>) clickData;
        this.audioDuration = audioDuration;
        this.imageList = imageList;
        this.richTextContent = richTextContent;
        this.children = children;
    }

    public final Long getAudioDuration() {
        return this.audioDuration;
    }

    public final ArrayList<TimeLineEventVO> getChildren() {
        return this.children;
    }

    public final Map<String, Object> getClickData() {
        return this.clickData;
    }

    public final String getEvent() {
        return this.event;
    }

    public final String getEventContentDesc() {
        return this.eventContentDesc;
    }

    public final String getEventContentTitle() {
        return this.eventContentTitle;
    }

    public final String getEventDesc() {
        return this.eventDesc;
    }

    public final String getEventTime() {
        return this.eventTime;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<String> getImageList() {
        return this.imageList;
    }

    public final Map<String, Object> getObjectData() {
        return this.objectData;
    }

    public final String getRichTextContent() {
        return this.richTextContent;
    }
}
