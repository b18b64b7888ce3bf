// Stand-in for the Tencent Cloud SDK usage reporting, which no registry serves; what it does is in the class comment.
package com.tencent.qcloud.track.service;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Tencent Cloud SDK's usage reporting to the CLS log service, which no registry
 * serves and which this build does not rebuild: events are written to the log; nothing is sent.
 */
public final class ClsTrackService {
    /** Records one event with its parameters. */
    public void report(String eventCode, Map<String, String> params) {
        Log.d("ClsTrackService", eventCode + " " + params);
    }
}
