package com.norrenex.app.ui.widget;

import app.widget.WidgetProvider;

/** The provider of the recent-notes widget: each update re-renders it. */
public final class NlWidget22RecentProvider extends WidgetProvider {
    @Override
    public final WidgetType getWidgetType() {
        return WidgetType.Widget22Recent;
    }
}
