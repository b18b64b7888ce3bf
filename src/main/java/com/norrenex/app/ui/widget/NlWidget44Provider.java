package com.norrenex.app.ui.widget;

import app.widget.WidgetProvider;

/** The provider of the large widget (one, two or three notes with covers): each update re-renders it. */
public final class NlWidget44Provider extends WidgetProvider {
    @Override
    public final WidgetType getWidgetType() {
        return WidgetType.Widget44;
    }
}
