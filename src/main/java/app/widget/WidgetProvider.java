/*
 * Base for app widget providers: each update first runs the standard AppWidgetProvider update and
 * then asks WidgetRenderer to refresh the widget type that the subclass reports.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.norrenex.app.ui.widget.WidgetType;

import kotlin.jvm.internal.Intrinsics;

public abstract class WidgetProvider extends AppWidgetProvider {

    // Always 1 here; any other value falls back to the plain AppWidgetProvider update.
    public final int mode;

    public WidgetProvider() {
        this.mode = 1;
    }

    public abstract WidgetType getWidgetType();

    @Override
    public void onUpdate(
        Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds
    ) {
        switch (this.mode) {
            default:
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
                Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                // getWidgetType picks what is refreshed; the appWidgetIds passed in are not
                // forwarded to the renderer.
                WidgetRenderer.refreshWidget(context, getWidgetType());
                break;
        }

    }

}
