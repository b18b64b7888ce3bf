package com.norrenex.app.ui.widget;

import android.content.Intent;
import android.os.IBinder;

import app.widget.WidgetProviderBase;
import app.widget.WidgetRenderer;

/**
 * Started by a tap on the refresh spot of the large widget: loads its notes again and redraws it,
 * then stops.
 */
public final class NlWidget44Service extends WidgetProviderBase {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        WidgetRenderer.refreshWidget(this, WidgetType.Widget44);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
