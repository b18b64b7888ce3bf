// Stand-in for the Tencent Cloud SDK usage reporting, which no registry serves; what it does is in the class comment.
package com.tencent.qcloud.track.service;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent Cloud SDK's usage reporting to the Beacon analytics service, which no
 * registry serves and which this build does not rebuild: events are logged and kept here until
 * flushed; nothing is sent.
 */
public final class BeaconTrackService {
    private final List<Map<String, String>> pending = new ArrayList<>();

    /** Records one event with its parameters. */
    public synchronized void report(String eventCode, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>(params == null ? Map.of() : params);
        event.put("eventCode", eventCode);
        pending.add(event);
        Log.d("BeaconTrackService", eventCode + " " + params);
    }

    /** Hands on the recorded events; with no analytics service they are dropped. */
    public synchronized void flush() {
        pending.clear();
    }
}
